/*
 * Turns an error into a UI reaction. When a config is given, the error first goes through
 * AuthenticationErrorProcessor, and the result decides whether the user is logged out, shown a
 * fixed alert, sent to account activation, or shown the generic error. A null config sends every
 * error straight to the generic path. The generic path draws a dialog or a full screen, depending
 * on the ErrorHandlingMode variant.
 */
package de.torrotia.myhealth.authkit.presentation.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import de.torrotia.myhealth.R
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationErrorProcessor
import de.torrotia.myhealth.authkit.presentation.extensions.logout
import de.torrotia.myhealth.authkit.presentation.ui.AccountActivationActivity
import de.torrotia.myhealth.foundation.presentation.extension.activity
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackScreenEffect
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.compose.dialog.CommonErrorDialog
import de.torrotia.myhealth.uikit.presentation.compose.dialog.support.classify
import de.torrotia.myhealth.uikit.presentation.compose.screen.CommonErrorScreen

/**
 * Handles incoming error
 *
 * Displays specific error dialogs for authentication errors
 */
@SuppressLint("DiscouragedApi")
@Composable
fun CommonErrorHandling(
    cause: Throwable,
    handlingMode: ErrorHandlingMode,
    /**
     * Configuration for authentication error handling, set to null to disable processing of authentication errors
     */
    authenticationErrorConfig: AuthenticationErrorConfig? = AuthenticationErrorConfig(),
    screenTrackingIdentifier: Pair<TrackingIdentifier.Section, TrackingIdentifier.Page>? = null,
    onRetry: () -> Unit
) {
    val context = LocalContext.current

    // Logout and finish both need an activity behind the context; without one, either callback
    // does nothing.
    val onLogout: () -> Unit = {
        context.activity?.let {
            it.logout()
        }
    }

    val onFinish: () -> Unit = {
        context.activity?.finish()
    }

    // Keyed on the error instance, so a new error is processed again. A null config skips
    // authentication processing and treats every error as unprocessed.
    val result = remember(cause, authenticationErrorConfig) {
        // Any non-null config turns processing on, even one whose title is null.
        authenticationErrorConfig?.let {
            AuthenticationErrorProcessor.processError(cause)
        } ?: AuthenticationErrorProcessor.Result.Unprocessed(cause)
    }

    when (result) {
        // Logout runs straight from the composition body, with no dialog shown first.
        AuthenticationErrorProcessor.Result.AuthenticationCancelled -> {
            onLogout.invoke()
        }
        AuthenticationErrorProcessor.Result.UserInvalidated -> {
            UserInvalidatedDialog(
                onOk = onLogout
            )
        }
        // Unauthorized users only leave the current activity; unlike the invalidated case, they
        // are not logged out.
        AuthenticationErrorProcessor.Result.UserUnauthorized -> {
            UserUnauthorizedDialog(
                onOk = onFinish
            )
        }
        AuthenticationErrorProcessor.Result.UserNotConfirmed -> {
            // This branch is reached only with a non-null config, since a null one yields
            // Unprocessed, so the title passed is the config's own, possibly null, value.
            AccountActivationActivity.start(context, authenticationErrorConfig?.title)
            // Activation opens in a new activity, and this one closes so the user does not come
            // back to the failed screen.
            onFinish.invoke()
        }
        is AuthenticationErrorProcessor.Result.Unprocessed -> {
            // Kept across recreation so the shown error type stays stable, and recomputed only
            // when the error changes.
            val errorType = rememberSaveable(cause) { cause.classify() }

            // Screen tracking happens only for unprocessed errors, and only when an identifier
            // pair is supplied.
            screenTrackingIdentifier?.let { (section, page) ->
                TrackScreenEffect(section, page)
            }

            // Dialog mode offers both retry and cancel; screen mode has a single button, which is
            // wired to onRetry.
            when (handlingMode) {
                is ErrorHandlingMode.Dialog -> {
                    CommonErrorDialog(
                        classification = errorType,
                        onRetry = onRetry,
                        onCancel = handlingMode.onCancel
                    )
                }
                is ErrorHandlingMode.Screen -> {
                    CommonErrorScreen(
                        modifier = handlingMode.modifier,
                        scrollable = handlingMode.scrollable,
                        classification = errorType,
                        isLoading = handlingMode.isLoading,
                        onButtonClick = onRetry
                    )
                }
            }
        }
        else -> {}
    }
}

/**
 * Uses fixed title and message resources; the caller passes logout as the OK action.
 */
@Composable
private fun UserInvalidatedDialog(onOk: () -> Unit) {
    AlertDialog(
        title = R.string.label_error_title_user_invalidated,
        message = R.string.label_error_message_user_invalidated,
        onOk = onOk
    )
}

/**
 * Uses fixed title and message resources; the caller passes finish as the OK action.
 */
@Composable
private fun UserUnauthorizedDialog(onOk: () -> Unit) {
    AlertDialog(
        title = R.string.label_error_title_user_unauthorized,
        message = R.string.label_error_message_user_unauthorized,
        onOk = onOk
    )
}

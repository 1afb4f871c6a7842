/*
 * Guards activity start-up and turns authentication outcomes into navigation. Before an activity
 * starts, it checks that the app configuration is loaded, a login session is active and an
 * optional feature is available. If a check fails, it redirects to the splash screen or onboarding
 * and finishes the task. Authentication errors pass through AuthenticationErrorProcessor and
 * become a logout, a dialog or account activation. Re-authentication runs on the IO dispatcher,
 * brackets the call with AuthenticationWrapper.isReAuthenticating, clears caches on success and
 * reports on the main thread. Browser helpers wrap URLs for single sign-on and fall back to the
 * plain URL or a retry dialog.
 */
package de.torrotia.myhealth.authkit.presentation.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier
import de.torrotia.appconfiguration.presentation.model.FeatureIdentifier
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.common.Tenant
import de.torrotia.myhealth.authkit.presentation.dialog.UserInvalidatedDialog
import de.torrotia.myhealth.authkit.presentation.dialog.UserUnauthorizedDialog
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationErrorProcessor
import de.torrotia.myhealth.authkit.presentation.ui.AccountActivationActivity
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.delegate.support.ReAuthenticationResult
import de.torrotia.myhealth.foundation.presentation.error.MyHealthFoundationError
import de.torrotia.myhealth.foundation.presentation.extension.appendQueryParameters
import de.torrotia.myhealth.foundation.presentation.extension.activity
import de.torrotia.myhealth.foundation.presentation.extension.applicationDelegate
import de.torrotia.myhealth.foundation.presentation.extension.requireApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.extension.resolve
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.checkFeatureAvailability
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.extensions.showSafely
import de.torrotia.myhealth.user.common.PhoneNumber
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@MainThread
fun FragmentActivity.checkActivityStartPrerequisites(featureId: FeatureIdentifier? = null): Boolean {
    // `&&` short-circuits, so the session is checked only after the configuration, and a failed
    // check has already navigated away and finished the activity. The `featureId ?: return true`
    // runs only once both checks pass, and a null id returns true from the whole function without
    // checking feature availability. If reading the configuration throws, the feature passed on is
    // null.
    return checkAppConfigurationLoaded() && checkActiveUserSession() && checkFeatureAvailability(getAppConfigurationOrNull()?.getFeatureOrNull(featureId ?: return true))
}

@MainThread
private fun FragmentActivity.checkActiveUserSession(): Boolean {
    // With an active session nothing else happens and the caller goes on.
    if (isUserSessionsActive()) {
        return true
    }

    // User save-Logout since no user session is active
    UserCacheCommand(UserCacheCommand.Action.CLEAR).executeBlocking()
    (application as ApplicationDelegate).run {
        // `runBlocking` holds the main thread until the menu caches are cleared, so they are gone
        // before onboarding starts.
        runBlocking { execute(FeatureAction.Menu.CLEAR_ALL_MENU_CACHES) }
        // `navigateTo` hands the onboarding intent to this callback. NEW_TASK together with
        // CLEAR_TASK drops the current task, so onboarding becomes its root.
        navigateTo(this@checkActiveUserSession, Feature.Onboarding {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            this@checkActiveUserSession.startActivity(it)
        })
    }
    // `finishAffinity` closes this activity and the activities below it in its task. Returning
    // false tells the caller to stop its own setup.
    finishAffinity()
    return false
}

@MainThread
fun FragmentActivity.checkAppConfigurationLoaded(): Boolean {
    // Returns at once when the configuration is ready. Otherwise the app restarts from the splash
    // screen in a cleared task.
    if (isAppConfigurationLoaded()) return true

    // Reload Application
    applicationDelegate.navigateTo(this, Feature.SplashScreen {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(it)
    })
    finishAffinity()
    return false
}

/**
 * Any failure, including the declared MyHealthFoundationError, is tracked and becomes null instead
 * of propagating.
 */
private fun FragmentActivity.getAppConfigurationOrNull(): AppConfiguration? {
    return try {
        applicationDelegate.getFoundation().appConfiguration
    } catch (throwable: Throwable) {
        throwable.trackError()
        null
    }
}

@Throws(MyHealthFoundationError::class)
private fun ApplicationDelegate.getFoundation(): HukFoundation = foundationComponent.hukFoundation

/**
 * Picks the first number present in this order: home mobile, home, work mobile, work. Returns null
 * if none is set.
 */
fun User.getPhoneNumber(): String? {
    return phoneNumbers[PhoneNumber.HOME_MOBILE]
        ?: phoneNumbers[PhoneNumber.HOME]
        ?: phoneNumbers[PhoneNumber.WORK_MOBILE]
        ?: phoneNumbers[PhoneNumber.WORK]
}

// #############################################################################
// ##### Error Handling ########################################################
// #############################################################################

fun Fragment.handleAuthenticationError(error: Throwable?, @StringRes title: Int? = null): Boolean {
    // A fragment with no activity reports false, so the caller treats the error as unhandled.
    return activity?.handleAuthenticationError(error, title) ?: false
}

@AnyThread
fun FragmentActivity.handleAuthenticationError(error: Throwable?, @StringRes title: Int? = null): Boolean {
    // A null error is never handled.
    if (error == null) return false

    when (val result = AuthenticationErrorProcessor.processError(error)) {
        // A cancelled authentication ends the session through the asynchronous `logout`.
        AuthenticationErrorProcessor.Result.AuthenticationCancelled -> logout()
        AuthenticationErrorProcessor.Result.UserInvalidated -> showDialogOrFinish(UserInvalidatedDialog(), "UserInvalidatedDialog")
        AuthenticationErrorProcessor.Result.UserUnauthorized -> showDialogOrFinish(UserUnauthorizedDialog(), "UserUnauthorizedDialog")
        // An unconfirmed account opens the activation screen, forwarding the optional title, and
        // closes this activity.
        AuthenticationErrorProcessor.Result.UserNotConfirmed -> {
            AccountActivationActivity.start(this, title)
            finish()
        }
        else -> return result !is AuthenticationErrorProcessor.Result.Unprocessed
    }
    // Reached only after one of the four mapped results has been acted on.
    return true
}

/**
 * Resolves the activity from the composition's context. Returns false when no activity is found.
 */
@Composable
fun handleAuthenticationError(e: Throwable?, @StringRes title: Int? = null) = LocalContext.current.activity?.handleAuthenticationError(e, title) ?: false

/**
 * Any throwable while reading the foundation is tracked and reported as "not loaded". That sends
 * the caller to the splash screen.
 */
fun Context.isAppConfigurationLoaded(): Boolean {
    return try {
        requireApplicationDelegate().getFoundation().isAppConfigurationLoaded()
    } catch (exception: Throwable) {
        exception.trackError()
        false
    }
}

/**
 * A failing session check is tracked and treated as no active session, which leads to a logout in
 * `checkActiveUserSession`.
 */
fun isUserSessionsActive(): Boolean {
    return try {
        AuthenticationWrapper.isLoginSessionActive()
    } catch (exception: Throwable) {
        exception.trackError()
        false
    }
}

/**
 * Runs in `lifecycleScope`, so the work is cancelled if the activity is destroyed. `startActivity`
 * is passed in to launch whatever screen follows the logout.
 */
fun FragmentActivity.logout() {
    lifecycleScope.launch(Dispatchers.IO) {
        applicationDelegate.logoutSilent(this@logout, { startActivity(it) })
    }
}

@AnyThread
fun FragmentActivity.reAuthenticate(@MainThread onComplete: (success: Boolean) -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) {
        // The flag is set before the call and cleared right after it. `invokeOnCompletion` clears
        // it again, so it also resets when the coroutine is cancelled or throws.
        AuthenticationWrapper.isReAuthenticating.set(true)
        // When the context has no application delegate, `result` is null. Null is not SUCCESS, so
        // `onComplete(false)` runs.
        val result = (this@reAuthenticate as Context).applicationDelegate?.reAuthenticate()
        AuthenticationWrapper.isReAuthenticating.set(false)

        withContext(Dispatchers.Main) {
            // Every result other than SUCCESS, null included, reports failure and leaves the
            // caches alone.
            if (result != ReAuthenticationResult.SUCCESS) {
                onComplete(false)
            } else {
                applicationDelegate.run {
                    // The menu, token and contract caches are cleared one after another. The
                    // outcome of each call goes to `trackError`.
                    executeCatching(FeatureAction.Menu.CLEAR_ALL_MENU_CACHES).trackError()
                    executeCatching(FeatureAction.Menu.CLEAR_ALL_TOKEN_CACHES).trackError()
                    executeCatching(FeatureAction.Contract.CLEAR_CACHE).trackError()
                }
                // This always passes true, since only SUCCESS reaches this branch.
                onComplete(result == ReAuthenticationResult.SUCCESS)
            }

        }
    }.invokeOnCompletion { AuthenticationWrapper.isReAuthenticating.set(false) }
}

@AnyThread
private fun FragmentActivity.showDialogOrFinish(dialog: DialogFragment, tag: String) {
    // Moves to the UI thread because callers may be on any thread. If the dialog cannot be shown,
    // the whole task is finished.
    runOnUiThread {
        if (!dialog.showSafely(supportFragmentManager, tag)) {
            finishAffinity()
        }
    }
}

// #############################################################################
// #### Browser ################################################################
// #############################################################################

fun FragmentActivity.startBrowserWithSingleSignOn(url: Uri, tenant: Tenant = Tenant.HUK_DE, externalBrowser: Boolean = false) {
    // If the SSO URL cannot be built, the error is tracked first. The plain URL opens only when
    // `handleAuthenticationError` did not handle it.
    try {
        val singleSignOnUrl = AuthenticationWrapper.getSingleSignOnUrl(url, tenant)
        openBrowser(singleSignOnUrl, externalBrowser)
    } catch (throwable: Throwable) {
        throwable.trackError()
        if (!handleAuthenticationError(throwable)) {
            openBrowser(url, externalBrowser)
        }
    }
}

fun FragmentActivity.startBrowserWithSingleSignOn(
    endpointIdentifier: EndpointIdentifier,
    parameters: Map<String, String> = emptyMap(),
    tenant: Tenant = Tenant.HUK_DE,
    externalBrowser: Boolean = false
) {
    // `runCatching` also catches failures from resolving or parsing the endpoint URL, and from the
    // fallback `openBrowser` in the inner overload.
    val result = runCatching {
        startBrowserWithSingleSignOn(
            Uri.parse(endpointIdentifier.resolve().url)
                .appendQueryParameters(parameters),
            tenant,
            externalBrowser)
    }

    result.onFailure {
        it.trackError()
        // The retry action calls this overload again with the same endpoint, parameters, tenant
        // and browser choice.
        showNetworkErrorDialog({
            startBrowserWithSingleSignOn(endpointIdentifier, parameters, tenant, externalBrowser)
        })
    }
}

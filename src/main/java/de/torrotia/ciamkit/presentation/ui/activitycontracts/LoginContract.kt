/*
 * Adapts the login flow to the Activity Result API: prepareParameters injects this contract,
 * awaits the authorize use case and packs its URL and needs-authentication flag into Parameters,
 * which the launcher passes to getSynchronousResult and createIntent. With no authentication
 * needed the caller gets Success without UserAuthenticationActivity starting; otherwise the
 * activity's result maps to one of three outcomes. Call prepareParameters before launching.
 */
package de.torrotia.ciamkit.presentation.ui.activitycontracts

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.models.AuthorizeResult
import de.torrotia.ciamkit.domain.usecases.AuthorizeUseCase
import de.torrotia.ciamkit.presentation.model.AuthorizeCommandOptions
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity

import java.net.URL

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Activity contract for the login/authorization flow.
 */
class LoginContract : ActivityResultContract<LoginContract.Parameters, LoginContract.Result>() {
    /**
     * Set only by the inject call in prepareParameters; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var authorizeUseCase: AuthorizeUseCase

    enum class Result {
        Failed,
        Canceled,
        Success
    }

    /**
     * The last argument is the negation of preferInvisibleHandling.
     */
    override fun createIntent(context: Context, input: Parameters) =
        UserAuthenticationActivity.buildIntent(
            context,
            input.authorizeUrl,
            !input.preferInvisibleHandling
        )

    /**
     * A null result makes the launcher start the intent; a non-null one skips it.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Parameters
    ): SynchronousResult<Result>? =
        if (!input.needsAuthentication) {
            SynchronousResult(Result.Success)
        } else {
            null
        }

    override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
        RESULT_OK -> Result.Success
        // A cancel carrying the error extra set to true counts as Failed; a missing intent or
        // extra means a plain cancel.
        RESULT_CANCELED -> when {
            intent?.getBooleanExtra(
                "INTENT_FAILED_DUE_TO_ERROR",
                false
            ) == true -> Result.Failed
            else -> Result.Canceled
        }
        else -> Result.Failed
    }

    suspend fun prepareParameters(
        preferInvisibleHandling: Boolean,
        options: List<AuthorizeCommandOptions> = emptyList()
    ) : Parameters {
        ConfigurationCenter.component?.inject(this)
        // Success resumes with the result, an error is thrown out of prepareParameters, and
        // cancelling the coroutine disposes the subscription.
        suspendCancellableCoroutine<AuthorizeResult> { continuation ->
            authorizeUseCase.build(options)
                .subscribe({
                    continuation.resume(it)
                },
                { error ->
                    continuation.resumeWithException(error)
                })
                .also { disposable ->
                    continuation.invokeOnCancellation {
                        disposable.dispose()
                    }
                }
        }.let { authorizeResult ->
            return Parameters(
                preferInvisibleHandling,
                authorizeResult.authorizeUrl,
                authorizeResult.needsAuthentication
            )
        }
    }

    data class Parameters(
        val preferInvisibleHandling: Boolean = false,
        val authorizeUrl: URL,
        val needsAuthentication: Boolean
    )
}

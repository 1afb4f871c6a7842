/*
 * Runs a re-authentication round trip through UserAuthenticationActivity using the AndroidX
 * activity result API. Callers first await prepareParameters, which bridges the injected use
 * case's Rx Single into a suspending call to get the authorize URL, then launch the contract with
 * the returned Parameters. createIntent builds the activity intent, and parseResult maps the
 * activity's result code and error extra to a Result. The use case is injected lazily from
 * ConfigurationCenter on first use.
 */
package de.torrotia.ciamkit.presentation.ui.activitycontracts

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.InvalidRefreshToken
import de.torrotia.ciamkit.domain.usecases.ReauthenticateUseCase
import de.torrotia.ciamkit.presentation.commands.support.InvisibleWebViewManager
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.errors.ReAuthenticationError
import de.torrotia.ciamkit.presentation.model.AuthorizeCommandOptions
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity

import io.reactivex.Single

import java.net.URL

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

class ReauthenticateContract: ActivityResultContract<ReauthenticateContract.Parameters, ReauthenticateContract.Result>() {

    data class Parameters(private val resolver: CiamKitResolver, val preferInvisibleHandling: Boolean = false, val authorizeUrl: URL)

    enum class Result {
        Failed,
        Canceled,
        Success,
    }

    @Inject
    internal lateinit var useCase: ReauthenticateUseCase

    private fun injectIfNeeded() {
        if (!this::useCase.isInitialized) {
            ConfigurationCenter.component?.inject(this)
        }
    }

    override fun createIntent(context: Context, input: Parameters): Intent {
        // Invisible handling resets the web view completion flag before launch, and the activity
        // receives the inverted flag, so true here passes false.
        if (input.preferInvisibleHandling) {
            InvisibleWebViewManager.loadWebViewFinished = false
        }
        return UserAuthenticationActivity.buildIntent(context, input.authorizeUrl, input.preferInvisibleHandling.not())
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        injectIfNeeded()
        // Runs for every result code, before the result is mapped.
        useCase.resaveTokenIfNeeded()
        return when (resultCode) {
            RESULT_OK -> Result.Success
            // A cancel counts as Failed only when the error extra is true; a null intent or a
            // missing extra gives Canceled.
            RESULT_CANCELED -> {
                if (intent?.getBooleanExtra("INTENT_FAILED_DUE_TO_ERROR", false) == true)
                    Result.Failed
                else Result.Canceled
            }
            else -> Result.Failed
        }
    }

    @Throws(CiamKitError::class)
    suspend fun prepareParameters(
            resolver: CiamKitResolver,
            preferInvisibleHandling: Boolean,
            options: List<AuthorizeCommandOptions> = emptyList()
    ): Parameters {
        this.injectIfNeeded()

        val reauthenticateResult = suspendCancellableCoroutine<ReauthenticateUseCase.Result> { continuation ->
            val single = useCase.build(ReauthenticateUseCase.Parameter(resolver, null, options))

            // Wrap any failure into a re-authentication error, flagging invalid refresh tokens separately
            val disposable = single.onErrorResumeNext {
                // Only the failure's cause is checked, so an InvalidRefreshToken thrown directly
                // still gets the generic wrapping.
                if (it.cause is InvalidRefreshToken) {
                    Single.error(CiamKitError(ReAuthenticationError(InvalidRefreshTokenError(it))))
                } else {
                    Single.error(CiamKitError(ReAuthenticationError(it)))
                }
            }.subscribe({
                continuation.resume(it)
            },{
                continuation.resumeWithException(it)
            })

            // Cancelling the awaiting coroutine disposes the subscription, so a late use case
            // result never resumes it.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }

        // Resolver and flag pass through unchanged; only the authorize URL comes from the use
        // case.
        return Parameters(resolver, preferInvisibleHandling, reauthenticateResult.authorizeUrl)
    }
}

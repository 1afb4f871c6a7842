/*
 * Prepares and runs the authorization-code login. build() checks whether a keystore-persisted
 * refresh token exists and is valid, loads the client UUID, and returns an AuthorizeResult holding
 * the authorize URL and flags that say whether login is needed. That URL is then passed to
 * startAuthorizationCodeRequestInBrowser, which launches UserAuthenticationActivity through the
 * activity result registry and maps its result code to success or an error.
 * startBiometricAuthentication and startAuthenticationFromPersistence both restore the refresh
 * token from the keystore. If that fails, they report the error and remove the token. The refresh
 * token held by refreshTokenRepository is the state all these methods read.
 */
package de.torrotia.ciamkit.domain.usecases

import android.app.Activity
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

import de.torrotia.ciamkit.R
import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.biometric.BiometricFacade
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.AuthorizationCodeRetrieveFailedError
import de.torrotia.ciamkit.domain.errors.AuthorizationUrlCreationFailed
import de.torrotia.ciamkit.domain.errors.ClientUuidFailedError
import de.torrotia.ciamkit.domain.errors.ConfigurationMissingError
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.models.AuthorizeResult
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.presentation.commands.support.InvisibleWebViewManager
import de.torrotia.ciamkit.presentation.errors.AuthorizeCancelledError
import de.torrotia.ciamkit.presentation.errors.AuthorizeFailedError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.extensions.reportError
import de.torrotia.ciamkit.presentation.model.AuthorizeCommandOptions
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt
import de.torrotia.ciamkit.presentation.model.TrackingConsentStatus
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposables

import java.net.URI
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import okhttp3.HttpUrl

class AuthorizeUseCase @Inject constructor(
    private val authorizeRepository: AuthorizeRepository,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val clientUuidRepository: ClientUuidRepository,
    private val biometricFacade: BiometricFacade,
) : SingleUseCase<AuthorizeResult, List<AuthorizeCommandOptions>>() {

    companion object {
        /**
         * The counter is shared by every instance, so each registration gets a distinct key such
         * as "authorize#0" or "authorize#1". Repeated or overlapping requests therefore never
         * reuse a key in the activity result registry.
         */
        private val nextLocalRequestCode = AtomicInteger()
    }

    /**
     * Only the scheme, host, port and path of the configured authorize URI are kept; any query
     * it carries is dropped. A missing configuration throws before the try, so it is not wrapped
     * in AuthorizationUrlCreationFailed.
     */
    private fun getAuthorizeUrl(clientUuid: String, options: List<AuthorizeCommandOptions>): URL {
        val configuration = ConfigurationCenter.configuration
            ?: throw ConfigurationMissingError()
        return try {
            val authorizeUri = URI(configuration.authorizeUri)
            HttpUrl.Builder()
                .apply {
                    scheme(authorizeUri.scheme)
                    host(authorizeUri.host)
                    // URI.port is -1 when the URI has no explicit port, and skipping the call
                    // keeps the scheme's default port.
                    if (authorizeUri.port != -1) port(authorizeUri.port)
                    encodedPath(authorizeUri.path)
                    addQueryParameter("redirect_uri", configuration.redirectUri)
                    addQueryParameter("client_id", configuration.clientId)
                    addQueryParameter("response_type", "code")
                    // The challenge and its method are read from authorizeRepository each time a
                    // URL is built, so the URL carries whatever values the repository holds at
                    // that moment.
                    addQueryParameter("code_challenge", authorizeRepository.codeChallenge)
                    addQueryParameter("prompt", "login")
                    addQueryParameter("code_challenge_method", authorizeRepository.codeChallengeMethod)
                    addQueryParameter("client_uuid", clientUuid)
                    addQueryParameter("application_id", configuration.applicationId)
                    addQueryParameter("tenant", configuration.tenant)
                    // Caller options are appended after the fixed parameters. A TrackingConsent
                    // option is added only when its status is ALLOWED, and any other option is
                    // always added. addQueryParameter appends, so an option key equal to a fixed
                    // one yields a second parameter rather than replacing it.
                    options.forEach { item ->
                        when (item) {
                            is AuthorizeCommandOptions.TrackingConsent -> if (item.status == TrackingConsentStatus.ALLOWED) {
                                addQueryParameter(item.key, item.value)
                            }

                            else -> {
                                addQueryParameter(item.key, item.value)
                            }
                        }
                    }
                }.build().toUrl()
        } catch (t: Throwable) {
            // Any failure here is wrapped, such as an authorize URI that URI cannot parse, or a
            // scheme or host that HttpUrl.Builder rejects.
            throw AuthorizationUrlCreationFailed(t)
        }
    }

    private fun getIntentForAuthorizationCodeRequest(
        activity: Activity,
        url: URL,
        preferInvisibleHandling: Boolean = false,
    ): Intent {
        // The load flag is reset before the intent is built, so the new invisible load starts out
        // as unfinished. showWebView is the inverse of this flag.
        if (preferInvisibleHandling) {
            InvisibleWebViewManager.loadWebViewFinished = false
        }
        return UserAuthenticationActivity.buildIntent(
            context = activity,
            authorizeUrl = url,
            showWebView = !preferInvisibleHandling,
        )
    }

    /**
     * Any restoration failure is reported and the token removed, so the Completable always
     * completes and never emits an error.
     */
    fun startAuthenticationFromPersistence(): Completable {
        return Completable.fromCallable {
            try {
                refreshTokenRepository.initializeRefreshTokenFromKeystore()
            } catch (throwable: Throwable) {
                throwable.reportError()
                refreshTokenRepository.removeRefreshToken()
            }
        }
    }

    fun startAuthorizationCodeRequestInBrowser(
        activity: ComponentActivity,
        url: URL,
        preferInvisibleHandling: Boolean = false,
    ): Single<Unit> {
        // Each subscription registers its own launcher. Every error, including cancellation, is
        // finally wrapped as DomainError(AuthorizationCodeRetrieveFailedError(cause)), so callers
        // must look at the cause to tell a cancel from a failure.
        return Single.create<Unit> { emitter ->
            val resultLauncher = activity.activityResultRegistry.register(
                "authorize#${nextLocalRequestCode.getAndIncrement()}",
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        emitter.onSuccess(Unit)
                    }

                    Activity.RESULT_CANCELED -> {
                        val data = result.data
                        // A cancel counts as a failure only when the returned intent carries
                        // INTENT_FAILED_DUE_TO_ERROR set to true. A missing intent or a missing
                        // extra is treated as the user cancelling.
                        if (data?.getBooleanExtra("INTENT_FAILED_DUE_TO_ERROR", false) == true) {
                            emitter.onError(AuthorizeFailedError(null))
                        } else {
                            emitter.onError(AuthorizeCancelledError())
                        }
                    }

                    else -> {
                        // Any result code other than OK or CANCELED is treated as a failure.
                        emitter.onError(AuthorizeFailedError(null))
                    }
                }
            }
            // The disposable is set before launching, so the launcher is unregistered when the
            // Single is disposed or terminates, including when launch itself throws.
            emitter.setDisposable(Disposables.fromAction(resultLauncher::unregister))
            val intent = getIntentForAuthorizationCodeRequest(activity, url, preferInvisibleHandling)
            resultLauncher.launch(intent)
        }.onErrorResumeNext { throwable ->
            Single.error(DomainError(AuthorizationCodeRetrieveFailedError(throwable)))
        }
    }

    /**
     * Authenticates the user using the biometric library.
     * @param resolver the resolver which has access to the context to start the authentication.
     * @return represents the status of the authentication
     */
    fun startBiometricAuthentication(resolver: CiamKitResolver): Single<BiometricAuthenticationResult> {
        return biometricFacade.authenticate(
            resolver,
            BiometricAuthenticationPrompt(
                titleRes = R.string.ciamkit_biometric_identifier_title,
                subtitleRes = R.string.ciamkit_biometric_identifier_description,
            ),
        ).map { option ->
            if (option == BiometricAuthenticationResult.SUCCESS) {
                // The token is restored from the keystore only after a SUCCESS result. If that
                // fails, the error is reported, the token is removed and the result becomes
                // CANCELED.
                try {
                    refreshTokenRepository.initializeRefreshTokenFromKeystore()
                } catch (throwable: Throwable) {
                    throwable.reportError()
                    refreshTokenRepository.removeRefreshToken()
                    return@map BiometricAuthenticationResult.CANCELED
                }
            }
            // This check applies to every option. A missing or invalid token turns the result into
            // CANCELED, while a non-SUCCESS option with a valid token already loaded passes
            // through unchanged.
            if (refreshTokenRepository.refreshToken == null ||
                !refreshTokenRepository.refreshToken!!.isValid
            ) {
                BiometricAuthenticationResult.CANCELED
            } else {
                option
            }
        }
    }

    override fun build(param: List<AuthorizeCommandOptions>): Single<AuthorizeResult> {
        // This check runs eagerly when build() is called, not on subscription. An invalid
        // persisted token is only reported and does not fail the Single.
        val persistedKeyStoreValid = if (!refreshTokenRepository.isRefreshTokenPersistedKeyStore()) {
            false
        } else {
            with(refreshTokenRepository.isRefreshTokenPersistedKeyStoreValid()) {
                if (!this) {
                    InvalidRefreshTokenError().reportError()
                }
                this
            }
        }
        // The refresh token is checked only when the client UUID arrives.
        return clientUuidRepository.getOrLoadClientUuid()
            .map { clientUuid ->
                val needsLogin = (
                    refreshTokenRepository.refreshToken == null ||
                    !refreshTokenRepository.refreshToken!!.isValid
                )
                // At most one of these two flags is true, chosen by useDefaultKey; both are false
                // when persistedKeyStoreValid is false.
                val useKeystore = !refreshTokenRepository.useDefaultKey &&
                    persistedKeyStoreValid
                val usePersistedKeyWithDefaultKey = refreshTokenRepository.useDefaultKey &&
                    persistedKeyStoreValid
                // Errors thrown here, such as ConfigurationMissingError or
                // AuthorizationUrlCreationFailed, are caught by the onErrorResumeNext below and
                // wrapped as ClientUuidFailedError along with UUID failures.
                val authorizeUrl = getAuthorizeUrl(clientUuid, param)
                AuthorizeResult(
                    needsAuthentication = needsLogin,
                    isBiometricIdentifierLinked = useKeystore,
                    authorizeUrl = authorizeUrl,
                    isPersistedWithoutBiometry = usePersistedKeyWithDefaultKey,
                )
            }.onErrorResumeNext { throwable ->
                Single.error(DomainError(ClientUuidFailedError(throwable)))
            }
    }
}

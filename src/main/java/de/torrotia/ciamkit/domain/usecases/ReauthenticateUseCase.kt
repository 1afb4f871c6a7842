/*
 * Runs reauthentication as one RxJava Single. It calls the authorize use case and checks the
 * result. It then continues with the authorize URL in one of three ways: directly, through
 * persisted credentials, or through a biometric prompt. Next it invalidates the "sso" token,
 * requests a new access token and appends it to that URL as login_hint. The refresh token and
 * token cache are cleared before the URL is emitted. The two atomic flags are captured during
 * build, so resaveTokenIfNeeded can only restore real values after build has run.
 */
package de.torrotia.ciamkit.domain.usecases

import android.app.Activity
import android.net.Uri
import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.errors.RefreshTokenMissing
import de.torrotia.ciamkit.domain.errors.UserNotAuthenticatedError
import de.torrotia.ciamkit.domain.models.AccessToken
import de.torrotia.ciamkit.domain.models.AccessTokenParameters
import de.torrotia.ciamkit.domain.models.AuthorizeResult
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.domain.repositories.TokenRepository
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.model.AuthorizeCommandOptions
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver
import io.reactivex.Single
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * UseCase to handle a reauthentication process.
 */
class ReauthenticateUseCase @Inject constructor(
    private val accessTokenUseCase: AccessTokenUseCase,
    private val invalidationUseCase: InvalidationUseCase,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val tokenRepository: TokenRepository,
    private val linkRepository: LinkRepository,
    private val authorizeUseCase: AuthorizeUseCase
) : SingleUseCase<ReauthenticateUseCase.Result, ReauthenticateUseCase.Parameter>() {

    /**
     * Whether the refresh token was persisted in the key store before build cleared it;
     * resaveTokenIfNeeded reads it.
     */
    private val isRefreshTokenPersisted = AtomicBoolean(false)
    /**
     * Link-token flag from before build; resaveTokenIfNeeded writes it back unchanged.
     */
    private val oldLinkValue = AtomicBoolean(false)

    /**
     * Wrapped in fromCallable so a parse failure arrives as an error on the Single, not as a
     * throw.
     */
    private fun decorateAuthorizeUrl(authorizeUrl: URL, accessToken: AccessToken): Single<Uri> {
        return Single.fromCallable {
            Uri.parse(authorizeUrl.toString()).buildUpon()
                .appendQueryParameter("x-sso", "t")
                .appendQueryParameter("login_hint", accessToken.rawToken)
                .build()
        }
    }

    private fun onAuthorizeResult(
        result: AuthorizeResult,
        resolver: CiamKitResolver
    ): Single<URL> {
        // The flow continues only if authentication is not needed or one of the two
        // stored-credential flags is set; otherwise it fails with UserNotAuthenticatedError.
        return if (
            !result.needsAuthentication ||
            result.isBiometricIdentifierLinked ||
            result.isPersistedWithoutBiometry
        ) {
            // Branch order matters: a refresh token already in the repository wins over both
            // flags. Persistence is checked before biometry, so a result with both flags set and
            // no token takes the persistence path.
            when {
                refreshTokenRepository.refreshToken != null -> {
                    Single.just(result.authorizeUrl)
                }

                result.isPersistedWithoutBiometry -> {
                    authorizeUseCase.startAuthenticationFromPersistence()
                        .toSingle { result.authorizeUrl }
                }

                result.isBiometricIdentifierLinked -> {
                    authorizeUseCase.startBiometricAuthentication(resolver)
                        .flatMap { biometricResult ->
                            if(biometricResult == BiometricAuthenticationResult.SUCCESS) {
                                Single.just(result.authorizeUrl)
                            } else {
                                Single.error(UserNotAuthenticatedError())
                            }
                        }
                }

                else -> {
                    // Reached when needsAuthentication is false but there is no refresh token and
                    // neither flag is set.
                    Single.error(RefreshTokenMissing())
                }
            }
        } else {
            Single.error(UserNotAuthenticatedError())
        }
    }

    /**
     * Reads the repository again at this point rather than reusing the earlier check, so any token
     * set during the persistence or biometric step is seen; null fails with RefreshTokenMissing.
     */
    private fun onRefreshTokenInitialised(authorizeUrl: URL): Single<Uri> {
        return refreshTokenRepository.refreshToken?.let {
            when {
                it.isValid.not() -> Single.error(InvalidRefreshTokenError(null))

                else -> {
                    // Converted to Single<Unit> so the access-token request starts only after the
                    // invalidation completes; its emitted value is discarded.
                    invalidationUseCase.build(listOf("sso"))
                        .ignoreElement().toSingleDefault(Unit)
                        .flatMap {
                            accessTokenUseCase.build(AccessTokenParameters("sso", null))
                        }.flatMap { accessToken ->
                            decorateAuthorizeUrl(authorizeUrl, accessToken)
                        }
                }
            }
        } ?: Single.error(RefreshTokenMissing())
    }

    override fun build(param: Parameter): Single<Result> {
        return authorizeUseCase.build(param.commandOptions)
            .flatMap { result ->
                isRefreshTokenPersisted.set(refreshTokenRepository.isRefreshTokenPersistedKeyStore())
                oldLinkValue.set(linkRepository.isAlreadyAskedForLinkToken())
                onAuthorizeResult(result, param.resolver)
            }
            .flatMap(this::onRefreshTokenInitialised)
            .flatMap { authorizeUri ->
                refreshTokenRepository.removeRefreshToken()
                refreshTokenRepository.refreshToken = null
                tokenRepository.clearCache()
                // The Uri is turned back into a URL only after the refresh token is removed and
                // the cache is cleared.
                Single.just(Result(URL(authorizeUri.toString())))
            }
    }

    /**
     * Restores the refresh token persistence and link flag captured before reauthentication.
     */
    internal fun resaveTokenIfNeeded() {
        // If build never ran, both flags are still false, so nothing is persisted and the link
        // flag is set to false.
        if (isRefreshTokenPersisted.get()) {
            refreshTokenRepository.persistRefreshToken()
        }
        linkRepository.setAlreadyAskedForLinkToken(oldLinkValue.get())
    }

    class Parameter(
        val resolver: CiamKitResolver,
        val activity: Activity?,
        val commandOptions: List<AuthorizeCommandOptions>,
    )

    data class Result(
        val authorizeUrl: URL,
    )
}

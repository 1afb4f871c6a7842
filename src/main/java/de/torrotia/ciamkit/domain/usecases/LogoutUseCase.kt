/*
 * Logs the user out: when a configuration and client UUID exist, it fetches an access token scoped
 * to the self-services base URI and sends a logout request with it; otherwise it only wipes local
 * state. Both paths end in clear(), and the returned Single emits Unit even when the token fetch
 * or the logout request fails.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.models.AccessTokenParameters
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import de.torrotia.ciamkit.domain.repositories.LogoutRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.domain.repositories.ScopesRepository
import de.torrotia.ciamkit.domain.repositories.TokenRepository

import io.reactivex.Single

import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val accessTokenUseCase: AccessTokenUseCase,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val linkRepository: LinkRepository,
    private val clientUuidRepository: ClientUuidRepository,
    private val tokenRepository: TokenRepository,
    private val logoutRepository: LogoutRepository,
    private val scopesRepository: ScopesRepository,
) : SingleUseCase<Unit, Unit>() {

    /**
     * Resets the link-token flag so that PermanentLinkUseCase prompts again after a later login.
     */
    private fun clear() {
        refreshTokenRepository.refreshToken = null
        refreshTokenRepository.removeRefreshToken()
        linkRepository.setAlreadyAskedForLinkToken(false)
        scopesRepository.removeScopes()
        tokenRepository.clearCache()
    }

    override fun build(param: Unit): Single<Unit> {
        val configuration = ConfigurationCenter.configuration
        val clientUuid = clientUuidRepository.clientUuid

        // The remote call needs both values; if either is null, no token is requested and no
        // request is sent.
        return if (configuration != null && clientUuid != null) {
            accessTokenUseCase
                .build(AccessTokenParameters(scope = configuration.selfServices.baseUri, partnerId = null))
                .flatMap {
                    logoutRepository.doLogout(
                        clientUuid = clientUuid,
                        token = it.rawToken,
                        accountId = it.accountId,
                    )
                }
                .doFinally {
                    // doFinally runs on success, error or disposal, so local state is cleared even
                    // when either remote step fails.
                    clear()
                }
                .onErrorResumeNext {
                    // Logout errors are ignored; local state is cleared anyway
                    Single.just(Unit)
                }
        } else {
            // fromCallable waits until subscription to run clear(), rather than running it when
            // build is called.
            Single.fromCallable {
                clear()
            }
        }
    }
}

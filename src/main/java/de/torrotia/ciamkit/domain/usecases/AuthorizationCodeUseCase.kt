/*
 * Completes a login from a redirect URI by reading its "code" query parameter, loading the client
 * UUID, and exchanging the code plus the stored code verifier for tokens. It then persists scopes
 * and refresh-token state and resets the link-token prompt flag. Any error in that chain surfaces
 * as a DomainError wrapping AccessTokenNetworkRequestFailed. A missing code yields either
 * AuthorizeCancelledError or a missing-parameter DomainError.
 */
package de.torrotia.ciamkit.domain.usecases

import android.net.Uri

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.core.support.DateSupport
import de.torrotia.ciamkit.domain.errors.AccessTokenNetworkRequestFailed
import de.torrotia.ciamkit.domain.errors.AuthorizationCodeQueryParameterMissing
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.domain.repositories.ScopesRepository
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository
import de.torrotia.ciamkit.presentation.errors.AuthorizeCancelledError

import io.reactivex.Single

import javax.inject.Inject

internal class AuthorizationCodeUseCase @Inject constructor(
    private val authorizeRepository: AuthorizeRepository,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val linkRepository: LinkRepository,
    private val tokenNetworkRepository: TokenNetworkRepository,
    private val scopesRepository: ScopesRepository,
    private val clientUuidRepository: ClientUuidRepository
) : SingleUseCase<Unit, Uri>() {
    override fun build(param: Uri): Single<Unit> {
        // Captured when build is called, before any subscription or network round trip, so the
        // issue time passed with the refresh token is never later than the token response.
        val issuedAt = DateSupport.getCurrentUnixTimestampUtcSeconds()

        return param.getQueryParameter("code")
            ?.let { authorizationCode ->
                clientUuidRepository.getOrLoadClientUuid()
                    .flatMap { clientUuid ->
                        tokenNetworkRepository.getTokenFromAuthorizationCode(
                            authorizationCode,
                            authorizeRepository.codeVerifier,
                            clientUuid
                        )
                    }
                    .flatMap { tokenResponse ->
                        scopesRepository.persistScopes(tokenResponse.accessToken)
                        refreshTokenRepository.initializeRefreshTokenFromNetwork(
                            tokenResponse.refreshToken,
                            issuedAt
                        )
                        refreshTokenRepository.removeRefreshToken()
                        // reset the link token prompt state after login
                        linkRepository.setAlreadyAskedForLinkToken(false)
                        // The chain emits only Unit, so callers learn just success or failure.
                        Single.just(Unit)
                    }
                    .onErrorResumeNext(::onError)
            }
            ?: Single.error {
                // without an authorization code, a forced logout counts as a cancelled authorization
                if (param.getQueryParameter("force-logout")?.toBoolean() == true) {
                    // toBoolean accepts only "true" in any letter case, so "1", "yes" or an absent
                    // parameter all fall through to the missing-code error.
                    AuthorizeCancelledError()
                } else {
                    DomainError(AuthorizationCodeQueryParameterMissing())
                }
            }
    }

    /**
     * Wraps every upstream failure, including client UUID loading and persistence, with the
     * original kept as cause.
     */
    private fun onError(error: Throwable): Single<Unit> =
        Single.error(DomainError(AccessTokenNetworkRequestFailed(cause = error)))
}

/*
 * Supplies an access token for a scope and an optional partner. It returns a cached token while it
 * is valid, and otherwise trades the stored refresh token for a new one over the network. On a
 * cache miss, it resolves a mandate id and the client uuid, then requests a token. The response is
 * cached and its refresh token is stored. Unauthorized failures discard the refresh token, so
 * later refreshes send an empty one.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.core.support.DateSupport
import de.torrotia.ciamkit.data.errors.NetworkUnauthorizedThrowable
import de.torrotia.ciamkit.data.models.AccessTokenDto
import de.torrotia.ciamkit.data.models.TokenResponseDto
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.AccessTokenNetworkRequestFailed
import de.torrotia.ciamkit.domain.errors.ConfigurationMissingError
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.errors.InvalidRefreshToken
import de.torrotia.ciamkit.domain.models.AccessToken
import de.torrotia.ciamkit.domain.models.AccessTokenParameters
import de.torrotia.ciamkit.domain.models.MandateWrapper
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import de.torrotia.ciamkit.domain.repositories.MandateRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository
import de.torrotia.ciamkit.domain.repositories.TokenRepository
import de.torrotia.ciamkit.domain.usecases.support.AccessTokenMapper

import io.reactivex.Single

import javax.inject.Inject

class AccessTokenUseCase @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val refreshTokenRepository: RefreshTokenRepository,
    private val tokenNetworkRepository: TokenNetworkRepository,
    private val clientUuidRepository: ClientUuidRepository,
    private val mandateRepository: MandateRepository,
    private val accessTokenMapper: AccessTokenMapper
) : SingleUseCase<AccessToken, AccessTokenParameters>() {

    override fun build(param: AccessTokenParameters): Single<AccessToken> {
        // The cache is keyed by scope and partner id. A stale entry is removed under the token's
        // own scopes, which may differ from the requested scope.
        tokenRepository
            .getAccessTokenFromCache(param.scope, param.partnerId)
        // Check if the token is still valid
            ?.let {
                val accessToken = accessTokenMapper.mapAccessTokenDtoToAccessToken(it)
                if (accessToken.isValid()) {
                    // Because let is inline, this return leaves build itself and skips the network
                    // path.
                    return Single.just(accessToken)
                } else {
                    tokenRepository.removeTokensFromCache(accessToken.scopes, param.partnerId)
                }
            }
        // The timestamp is taken before the request starts. The same value is later used for both
        // the cached access token and the refresh token.
        return getAccessTokenFromRefreshToken(param, DateSupport.getCurrentUnixTimestampUtcSeconds())
    }

    private fun getAccessTokenFromRefreshToken(
        param: AccessTokenParameters,
        issuedAt: Long
    ): Single<AccessToken> =
        getMandateId(param.partnerId)
            .flatMap { mandate ->
                clientUuidRepository.getOrLoadClientUuid()
                    .flatMap {
                        tokenNetworkRepository
                            .getTokenFromRefreshToken(
                                refreshTokenRepository.refreshToken?.value ?: "",
                                param.scope,
                                mandate.mandateId,
                                it
                            )
                            .map { onTokenResponse(it, issuedAt, param.partnerId) }
                            .onErrorResumeNext(::onError)
                    }
            }

    /**
     * Without a partner id, no mandate is needed. The wrapper carries null, and no further calls
     * are made.
     */
    private fun getMandateId(partnerId: String?): Single<MandateWrapper> {
        if (partnerId == null) {
            return Single.just(MandateWrapper(null))
        }
        return ConfigurationCenter
            .configuration
            ?.let {
                // Fetches a token for the self-services base URI through build. It passes a null
                // partner, so the nested getMandateId takes the null branch and recursion stops
                // after one level.
                build(AccessTokenParameters(it.selfServices.baseUri, null))
                    .flatMap { accessToken ->
                        clientUuidRepository.getOrLoadClientUuid()
                            .map { clientUuid -> accessToken to clientUuid }
                    }
                    .flatMap { (token, uuid) ->
                        mandateRepository.getMandateId(
                            partnerId,
                            uuid,
                            AccessTokenDto(
                                token.rawToken,
                                token.issuedAtSeconds,
                                token.partnerId,
                                token.accountId,
                                token.scopes,
                                token.expiresAtSeconds
                            )
                        )
                    }
                    .map { mandateId -> MandateWrapper(mandateId) }
            }
            ?: Single.error(DomainError(ConfigurationMissingError()))
    }

    private fun onError(error: Throwable): Single<AccessToken> {
        // The cause is checked rather than the error itself, so an unauthorized error that is not
        // wrapped falls to the generic branch.
        return if (error.cause is NetworkUnauthorizedThrowable) {
            refreshTokenRepository.removeRefreshToken()
            // Both the stored copy and the in-memory field are cleared, so the next refresh sends
            // an empty token.
            refreshTokenRepository.refreshToken = null
            Single.error(DomainError(InvalidRefreshToken(error)))
        } else {
            Single.error(DomainError(AccessTokenNetworkRequestFailed(error)))
        }
    }

    private fun onTokenResponse(
        tokenResponse: TokenResponseDto,
        issuedAt: Long,
        partnerId: String?
    ): AccessToken {
        // The token is cached before the refresh token is initialized. Persisting happens only
        // when the key store check passes.
        tokenRepository.cacheToken(tokenResponse, issuedAt, partnerId)
        refreshTokenRepository.initializeRefreshTokenFromNetwork(
            tokenResponse.refreshToken,
            issuedAt
        )
        if (refreshTokenRepository.isRefreshTokenPersistedKeyStore()) {
            refreshTokenRepository.persistRefreshToken()
        }
        val accessToken =
            tokenRepository.getAccessTokenFromRawToken(tokenResponse.accessToken, issuedAt)
        return accessTokenMapper.mapAccessTokenDtoToAccessToken(accessToken)
    }
}

/*
 * Fetches token responses as Singles, either from an authorization code and verifier or from a
 * refresh token.
 */
package de.torrotia.ciamkit.domain.repositories

import de.torrotia.ciamkit.data.models.TokenResponseDto
import io.reactivex.Single

interface TokenNetworkRepository {

    fun getTokenFromAuthorizationCode(
        authorizationCode: String,
        codeVerifier: String,
        clientUuid: String?
    ): Single<TokenResponseDto>

    /**
     * Unlike the code exchange, this also takes a scope and an optional mandate id.
     */
    fun getTokenFromRefreshToken(
        refreshToken: String,
        scope: String,
        mandateId: String?,
        clientUuid: String?
    ): Single<TokenResponseDto>
}

/*
 * Caches token responses with their issue time and optional partner id, then returns access and id
 * tokens by scope, plus removal, counts and clearing.
 */
package de.torrotia.ciamkit.domain.repositories

import de.torrotia.ciamkit.data.models.AccessTokenDto
import de.torrotia.ciamkit.data.models.TokenResponseDto
import io.reactivex.Single

interface TokenRepository {
    fun cacheToken(
        tokenResponse: TokenResponseDto,
        issuedAtInSeconds: Long,
        partnerId: String?,
    )

    fun getAccessTokenFromCache(
        scope: String,
        partnerId: String?
    ): AccessTokenDto?

    fun getIdTokenFromCache(scopes: List<String>): String?

    fun removeTokensFromCache(
        scopes: List<String>,
        partnerId: String?
    )

    /**
     * Overload without partnerId that returns a Single instead of acting synchronously.
     */
    fun removeTokensFromCache(
        scopes: List<String>,
    ): Single<Unit>

    fun getAccessTokenFromRawToken(
        accessToken: String,
        issuedAtInSeconds: Long
    ): AccessTokenDto

    fun getCachedTokenCount(): Int

    fun getCachedIdTokenCount(): Int

    fun clearCache()

    companion object {
        // A single space, so joining listOf("a", "b") with it gives "a b".
        const val SCOPE_SEPARATOR = " "
    }
}

/*
 * Keeps an in-memory cache of decoded access tokens, matched by scope and partner id, and of raw
 * id tokens, matched by their scope list. cacheToken decodes an incoming token response through
 * getAccessTokenFromRawToken, evicts entries whose scopes overlap and stores the new entries, and
 * the lookup methods then read from the two sets. The single JwtDecoder holds state: each load
 * replaces the token that later getString, getLong and getArray calls read, so those calls must
 * come after the matching load.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.data.models.AccessTokenDto
import de.torrotia.ciamkit.data.models.AccessTokenEntryDto
import de.torrotia.ciamkit.data.models.IdTokenEntryDto
import de.torrotia.ciamkit.data.models.TokenResponseDto
import de.torrotia.ciamkit.data.repositories.support.JwtDecoder
import de.torrotia.ciamkit.domain.repositories.TokenRepository
import io.reactivex.Single
import javax.inject.Inject

class TokenRepositoryImpl @Inject constructor(
    private val jwtDecoder: JwtDecoder
) : TokenRepository {
    private val accessTokenCache = HashSet<AccessTokenEntryDto>()
    private val idTokenCache = HashSet<IdTokenEntryDto>()

    /**
     * This method will remove all access tokens from cache that contain at least one scope and partner id check is true.
     */
    private fun removeAllAccessTokensContainingAtLeastOneScope(removeScopes: List<String>, partnerCheck: (String?) -> Boolean) {
        // An entry is removed when it shares any scope with removeScopes and partnerCheck accepts
        // its partner id, so an empty removeScopes removes nothing.
        accessTokenCache.removeAll { cacheEntry -> removeScopes.any { removeScope -> cacheEntry.accessToken.scopes.contains(removeScope)  && partnerCheck(cacheEntry.partnerId)} }
    }

    /**
     * This method will remove all id tokens from cache that contain at least one scope
     */
    private fun removeAllIdTokensContainingAtLeastOneScope(removeScopes: List<String>) {
        // Id tokens carry no partner id, so they are removed by scope alone.
        idTokenCache.removeAll { removeScopes.any { removeScope -> it.scopes.contains(removeScope)} }
    }

    override fun cacheToken(tokenResponse: TokenResponseDto, issuedAtInSeconds: Long, partnerId: String?) {
        try {
            val accessToken = getAccessTokenFromRawToken(tokenResponse.accessToken, issuedAtInSeconds)

            // A token without scopes is not cached and evicts nothing.
            if (accessToken.scopes.isNotEmpty()) {

                // Remove cause scope is already cached
                removeTokensFromCache(accessToken.scopes, partnerId)

                // Add to cache
                accessTokenCache.add(AccessTokenEntryDto(accessToken, partnerId))

                // Also, cache its id token
                if (tokenResponse.idToken.split(".").size == 3) jwtDecoder.load(tokenResponse.idToken).parsedToken?.let {
                    val splitScopes = mutableListOf<String>()
                    // A scope entry may hold several space-separated words, so for example
                    // ["openid profile", "email"] becomes [openid, profile, email].
                    accessToken.scopes.forEach { scopes ->
                        splitScopes.addAll(scopes.split(" ").map { word -> word.trim() })
                    }
                    // Stores the raw id token as the server issued it; TokenDecoderCommand reads its claims.
                    idTokenCache.add(IdTokenEntryDto(idToken = tokenResponse.idToken, scopes = splitScopes))
                }
            }
        } catch (_: Exception) {
            // Swallow
        }
    }

    override fun clearCache() {
        accessTokenCache.clear()
        idTokenCache.clear()
    }

    override fun getAccessTokenFromCache(scope: String, partnerId: String?): AccessTokenDto? {
        // partnerId must match exactly, so a null partner matches only entries cached with a null
        // partner.
        val cachedTokenForScopeAndPartner = accessTokenCache.find { it.accessToken.scopes.contains(scope) && it.partnerId == partnerId}
        return cachedTokenForScopeAndPartner?.accessToken
    }

    override fun getAccessTokenFromRawToken(accessToken: String, issuedAtInSeconds: Long): AccessTokenDto {
        jwtDecoder.load(accessToken)

        val sub = jwtDecoder.getString("sub") ?: ""
        val partnerId = jwtDecoder.getString("partnerId") ?: ""
        val accessTokenDto = AccessTokenDto(
            value = accessToken,
            issuedAtSeconds = issuedAtInSeconds,
            partnerId = partnerId,
            accountId = sub
        )
        // Expiry is the issue time plus the expires_in claim, e.g. 1000 + 3600 = 4600. A missing
        // claim makes the expiry equal to the issue time.
        accessTokenDto.expiresAtSeconds = accessTokenDto.issuedAtSeconds.plus(jwtDecoder.getLong("expires_in") ?: 0L)
        accessTokenDto.scopes = jwtDecoder.getArray("scope")
        return accessTokenDto
    }

    override fun getCachedIdTokenCount(): Int {
        return idTokenCache.size
    }

    override fun getCachedTokenCount(): Int {
        return accessTokenCache.size
    }

    override fun getIdTokenFromCache(scopes: List<String>): String? {
        // Example: a cached [openid, profile] matches a request for [profile, openid] but not one
        // for [openid].
        val cachedTokenForScope = idTokenCache.find { it.scopes.containsAll(scopes) && it.scopes.size == scopes.size} // Explicit on exact scopes
        return cachedTokenForScope?.idToken
    }

    override fun removeTokensFromCache(scopes: List<String>): Single<Unit> {
        // This runs only on subscription and evicts matching tokens for all partners.
        return Single.fromCallable {
            removeAllAccessTokensContainingAtLeastOneScope(scopes, partnerCheck = {_ -> true} )
            removeAllIdTokensContainingAtLeastOneScope(scopes)
        }
    }

    override fun removeTokensFromCache(scopes: List<String>, partnerId: String?) {
        removeAllAccessTokensContainingAtLeastOneScope(scopes, partnerCheck = {cachePartnerId -> cachePartnerId == partnerId} )
        removeAllIdTokensContainingAtLeastOneScope(scopes)
    }
}

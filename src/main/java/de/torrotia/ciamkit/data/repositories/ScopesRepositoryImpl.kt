/*
 * Keeps the access token's scope claim in the default key store as one comma-joined string and
 * reads it back as a list. getScopes returns nothing until persistScopes has run, and removeScopes
 * clears the entry again.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.core.di.qualifier.DefaultKeyStoreDataProvider
import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider
import de.torrotia.ciamkit.data.repositories.support.JwtDecoder
import de.torrotia.ciamkit.domain.repositories.ScopesRepository
import javax.inject.Inject

/**
 * Default implementation to get / persist scopes from one or more access tokens, which was used previously during lifecycle of this sdk.
 */
class ScopesRepositoryImpl @Inject constructor(
    @DefaultKeyStoreDataProvider private val keyStoreDataProvider: KeyStoreDataProvider,
    private val jwtDecoder: JwtDecoder
) : ScopesRepository {

    override fun getScopes(): List<String> =
        try {
            // An absent or empty stored string gives an empty list, because splitting an empty
            // string would give one blank scope.
            keyStoreDataProvider.getString(PREF_KEY_SCOPES)?.takeIf { it.isNotEmpty() }?.split(SCOPE_SEPARATOR) ?: emptyList()
        } catch (e: Exception) {
            // A failing read deletes the stored entry before returning no scopes.
            removeScopes()
            emptyList()
        }

    override fun persistScopes(accessToken: String) {
        val scopes = jwtDecoder.load(accessToken).getArray<String>("scope")
        keyStoreDataProvider.putString(PREF_KEY_SCOPES, scopes.joinToString(separator = SCOPE_SEPARATOR))
    }

    override fun removeScopes() {
        keyStoreDataProvider.remove(PREF_KEY_SCOPES)
    }
}

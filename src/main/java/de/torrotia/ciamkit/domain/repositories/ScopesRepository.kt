/*
 * Keeps a list of scope strings, persisted from an access token string.
 */
package de.torrotia.ciamkit.domain.repositories

interface ScopesRepository {
    fun getScopes(): List<String>
    fun removeScopes()
    fun persistScopes(accessToken: String)
}

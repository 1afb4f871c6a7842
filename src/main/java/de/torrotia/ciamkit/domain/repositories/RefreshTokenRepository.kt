/*
 * Holds one nullable refresh token and exposes calls to load it from a keystore or network,
 * persist it, check it, and remove it.
 */
package de.torrotia.ciamkit.domain.repositories

import de.torrotia.ciamkit.domain.models.RefreshToken

interface RefreshTokenRepository {
    fun initializeRefreshTokenFromKeystore()
    fun isRefreshTokenPersistedKeyStore(): Boolean
    fun persistRefreshToken()
    fun isRefreshTokenPersistedKeyStoreValid(): Boolean
    var refreshToken: RefreshToken?
    fun removeRefreshToken()
    fun initializeRefreshTokenFromNetwork(token: String, issuedAtInSeconds: Long)
    /**
     * Mutable flag that callers can switch; read by implementations.
     */
    var useDefaultKey: Boolean
}

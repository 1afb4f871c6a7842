/*
 * Holds a refresh token with its issue and expiry times in Unix seconds.
 */
package de.torrotia.ciamkit.domain.models

import de.torrotia.ciamkit.core.support.DateSupport

data class RefreshToken(
    val value: String,
    val issuedAtInSeconds: Long,
    val expiresAtSeconds: Long,
) {
    val isValid: Boolean
        get() {
            val now = DateSupport.getCurrentUnixTimestampUtcSeconds()

            // Both bounds are inclusive, so the token is still valid at its exact expiry second.
            return issuedAtInSeconds <= now && now <= expiresAtSeconds
        }
}

/*
 * Holds an access token with issue time, partner, account, scopes and expiry.
 */
package de.torrotia.ciamkit.data.models

data class AccessTokenDto(
    val value: String,
    val issuedAtSeconds: Long,
    val partnerId: String,
    val accountId: String,
    var scopes: List<String> = listOf(),
    var expiresAtSeconds: Long = -1
)

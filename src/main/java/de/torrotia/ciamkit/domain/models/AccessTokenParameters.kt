/*
 * Carries a requested scope string and an optional partner id.
 */
package de.torrotia.ciamkit.domain.models

data class AccessTokenParameters(
    val scope: String,
    val partnerId: String?
)

/*
 * Pairs an access token with a partner id that may be null.
 */
package de.torrotia.ciamkit.data.models

data class AccessTokenEntryDto(val accessToken: AccessTokenDto, val partnerId: String?)

/*
 * Pairs an ID token string with its associated list of scopes.
 */
package de.torrotia.ciamkit.data.models

data class IdTokenEntryDto(val idToken: String, val scopes: List<String>)

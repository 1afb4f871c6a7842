/*
 * Groups a base URI, logout and mandate paths, and a realm into one value.
 */
package de.torrotia.ciamkit.domain.models

data class SelfService(
    val baseUri: String,
    val logoutPath: String,
    val mandatePath: String,
    val realm: String
)

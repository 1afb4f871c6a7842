/*
 * Bundles six string settings into one immutable value compared by content.
 */
package de.torrotia.ciamkit.domain.models

data class SingleSignOn(
    val identifier: String,
    val baseUri: String,
    val clientId: String,
    val applicationId: String,
    val tenant: String,
    val realm: String
)

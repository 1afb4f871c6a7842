/*
 * Builds headers and URL for a self-services logout call from configuration plus client UUID,
 * bearer token and account id.
 */
package de.torrotia.ciamkit.data.models

import de.torrotia.ciamkit.domain.models.Configuration

class LogoutRequestDto(
    private val configuration: Configuration,
    private val clientUuid: String,
    private val token: String,
    private val accountId: String
) {

    val headers: Map<String, String>
        get() = mutableMapOf(
            "X-AM-huk-client-uuid" to clientUuid,
            "Authorization" to "Bearer $token",
            "X-AM-application-id" to configuration.applicationId,
            "X-AM-tenant" to configuration.tenant,
            "X-AM-realm" to configuration.selfServices.realm
        )

    /**
     * logoutPath is a format string filled with accountId and appended to baseUri; if it has no
     * placeholder, the extra argument is ignored.
     */
    val url: String
        get() = "${configuration.selfServices.baseUri}${
            String.format(
                configuration.selfServices.logoutPath,
                accountId
            )
        }"

}

/*
 * Assembles the URL, headers and body for creating a mandate from the configuration, client UUID,
 * bearer token, account id and partner id. Each property is a getter, so every access builds new
 * objects from the same constructor values.
 */
package de.torrotia.ciamkit.data.models

import de.torrotia.ciamkit.domain.models.Configuration

class MandateRequestDto(
        private val configuration: Configuration,
        private val clientUuid: String,
        private val token: String,
        private val accountId: String,
        private val partnerId: String
) {

    val body
        get() = MandateBodyDto(objectId = partnerId)

    val headers
        get() = mutableMapOf<String, String>().apply {
            put("X-AM-application-id", configuration.applicationId)
            put("Authorization", "Bearer $token")
            put("X-AM-huk-client-uuid", clientUuid)
            put("X-AM-tenant", configuration.tenant)
        }

    val url
        get() = configuration.selfServices.baseUri +
                configuration.selfServices.mandatePath.format(accountId)
}

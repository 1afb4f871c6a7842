/*
 * Builds the token URI and form fields for a refresh-token grant. The mandate-id field is added
 * only when mandateId is non-null, so a null id leaves the key out instead of sending a value.
 */
package de.torrotia.ciamkit.data.models

import de.torrotia.ciamkit.domain.models.Configuration

class RefreshTokenRequestDto(
        private val configuration: Configuration,
        private val refreshToken: String,
        private val scope: String,
        private val mandateId: String?
) {

    val uri
        get() = configuration.tokenUri

    val body
        get() = mutableMapOf(
                "grant_type" to "refresh_token",
                "refresh_token" to refreshToken,
                "client_id" to configuration.clientId,
                "scope" to scope).apply {
            if (mandateId != null) put("mandate-id", mandateId)
        }
}

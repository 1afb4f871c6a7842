/*
 * Builds the form fields and target URI for exchanging an authorization code and its PKCE code
 * verifier at the configured token endpoint.
 */
package de.torrotia.ciamkit.data.models

import de.torrotia.ciamkit.domain.models.Configuration

class AuthorizeCodeTokenRequest(
    private val configuration: Configuration,
    private val authorizationCode: String,
    private val codeVerifier: String
) {

    /**
     * Rebuilt from the configuration on each read.
     */
    val formFields: Map<String, String>
        get() = mapOf(
            "grant_type" to "authorization_code",
            "code" to authorizationCode,
            "code_verifier" to codeVerifier,
            "client_id" to configuration.clientId,
            "redirect_uri" to configuration.redirectUri
        )

    val uri: String
        get() = configuration.tokenUri
}

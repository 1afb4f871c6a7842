package de.torrotia.myhealth.authkit.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing the configuration settings for the CIAM service.
 *
 * @property registrationUri The URI for user registration.
 * @property authorizeUri The URI for authorization.
 * @property tokenUri The URI for obtaining access tokens.
 * @property redirectUri The URI to redirect after authentication.
 * @property applicationId The application ID for CIAM service.
 * @property selfServices The self-service configuration for the CIAM service.
 * @property tenant The tenant or organization for the CIAM service.
 * @property clientId The client ID for CIAM service.
 * @property baseUri The base URI for CIAM service.
 * @property singleSignOn A list of Single Sign-On configurations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfigurationDto @JsonCreator constructor(
    @JsonProperty("registrationUri") val registrationUri: String,
    @JsonProperty("authorizeUri") val authorizeUri: String,
    @JsonProperty("tokenUri") val tokenUri: String,
    @JsonProperty("redirectUri") val redirectUri: String,
    @JsonProperty("applicationId") val applicationId: String,
    @JsonProperty("selfServices") val selfServices: SelfServiceDto,
    @JsonProperty("tenant") val tenant: String,
    @JsonProperty("clientId") val clientId: String,
    @JsonProperty("baseUri") val baseUri: String,
    @JsonProperty("singleSignOn") val singleSignOn: List<SingleSignOnDto>
)

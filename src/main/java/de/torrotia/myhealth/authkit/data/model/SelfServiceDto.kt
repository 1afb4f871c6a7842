package de.torrotia.myhealth.authkit.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing self-service configuration for the CIAM service.
 *
 * @property baseUri The base URI for self-service functionality.
 * @property logoutPath The path for the logout endpoint.
 * @property mandatePath The path for the mandate endpoint.
 * @property realm The realm for the self-service configuration.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SelfServiceDto @JsonCreator constructor(
    @JsonProperty("baseUri") val baseUri: String,
    @JsonProperty("logoutPath") val logoutPath: String,
    @JsonProperty("mandatePath") val mandatePath: String,
    @JsonProperty("realm") val realm: String
)

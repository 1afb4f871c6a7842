/*
 * Holds one single sign-on entry parsed by Jackson from JSON; AuthenticationConfigurationProvider
 * copies its six fields, in this order, into a SingleSignOn.
 */
package de.torrotia.myhealth.authkit.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped, while the six named keys feed non-null String parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SingleSignOnDto @JsonCreator constructor(
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("baseUri") val baseUri: String,
    @JsonProperty("clientId") val clientId: String,
    @JsonProperty("applicationId") val applicationId: String,
    @JsonProperty("tenant") val tenant: String,
    @JsonProperty("realm") val realm: String
)

/*
 * Jackson model for an application-information entry, with fields taken from JSON keys "app_id"
 * and "url".
 */
package de.torrotia.myhealth.backtraining.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, while missing non-null fields make construction fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApplicationInformationDto @JsonCreator constructor(
    @JsonProperty("app_id") val applicationIdentifier: String,
    @JsonProperty("url") val storeUrl: String
)

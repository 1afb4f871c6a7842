/*
 * Holds one feature onboarding status (identifier, version, confirmed flag) for JSON, ignoring
 * unknown fields when read.
 */
package de.torrotia.myhealth.featureonboarding.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureOnboardingStatus(
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("version") val version: Int,
    @JsonProperty("confirmed") val confirmed: Boolean
)

/*
 * One entry in an onboarding screen's item list, read from JSON by Jackson.
 */
package de.torrotia.myhealth.featureonboarding.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import de.torrotia.myhealth.uikit.data.model.IconInformation

/**
 * Every field is optional and unknown keys are skipped, so a partial or extended item still
 * parses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureOnboardingItem(
    @JsonProperty("headline") val headline: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("icon") val icon: IconInformation? = null
)

/*
 * Top-level wrapper for the screens response.
 */
package de.torrotia.myhealth.featureonboarding.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureOnboardingScreens(
    @JsonProperty("screens") val screens: List<FeatureOnboardingScreen>? = null
)

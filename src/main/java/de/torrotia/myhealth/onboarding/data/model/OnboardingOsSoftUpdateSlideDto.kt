/*
 * Deserialized soft OS update slide, carrying a nullable subTitle beside the shared slide fields
 * and skipping unknown JSON properties.
 */
package de.torrotia.myhealth.onboarding.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OnboardingOsSoftUpdateSlideDto @JsonCreator constructor(
    @JsonProperty("subTitle") val subTitle: String?
) : OnboardingSlideDto() {
    companion object {
        const val IDENTIFIER = "onboardingSlideOsUpdateSoft"
        const val TYPE = "osUpdateSoft"
    }
}

/*
 * Deserialized soft update slide, separate from the OS soft update slide, adding a nullable
 * subTitle to the shared fields and ignoring unknown properties.
 */
package de.torrotia.myhealth.onboarding.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OnboardingSoftUpdateSlideDto @JsonCreator constructor(
    @JsonProperty("subTitle") val subTitle: String?
) : OnboardingSlideDto() {
    companion object {
        const val IDENTIFIER = "onboardingSlideUpdateSoft"
        const val TYPE = "updateSoft"
    }
}

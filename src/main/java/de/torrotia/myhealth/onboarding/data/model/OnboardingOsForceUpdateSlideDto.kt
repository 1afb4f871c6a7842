/*
 * Deserialized forced OS update slide that adds a nullable subTitle to the shared slide fields,
 * ignoring any JSON properties it does not declare.
 */
package de.torrotia.myhealth.onboarding.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OnboardingOsForceUpdateSlideDto @JsonCreator constructor(
    @JsonProperty("subTitle") val subTitle: String?
) : OnboardingSlideDto() {
    companion object {
        const val IDENTIFIER = "onboardingSlideOsUpdateForce"
        const val TYPE = "osUpdateForce"
    }
}

/*
 * Deserialized reauthentication slide whose subTitle is declared non-null, unlike the update
 * slides; JSON properties not declared here or in the base are ignored.
 */
package de.torrotia.myhealth.onboarding.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OnboardingReauthenticationSlideDto @JsonCreator constructor(
    @JsonProperty("subTitle") val subTitle: String
) : OnboardingSlideDto() {

    companion object {
        const val IDENTIFIER = "onboardingSlideLandingPageReauthenticate"
        const val TYPE = "landingPageReauthenticate"
    }

}

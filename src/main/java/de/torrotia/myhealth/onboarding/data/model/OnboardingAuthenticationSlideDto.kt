/*
 * Jackson model of the authentication landing slide, adding a non-null subTitle to
 * OnboardingSlideDto.
 */
package de.torrotia.myhealth.onboarding.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@StabilityInferred(parameters = 1)
class OnboardingAuthenticationSlideDto @JsonCreator constructor(
  @JsonProperty("subTitle") val subTitle: String,
) : OnboardingSlideDto() {

  /**
   * Identifier and type strings for this slide, readable without an instance.
   */
  companion object {
    const val IDENTIFIER = "onboardingSlideLandingPageAuthenticate"

    const val TYPE = "landingPageAuthenticate"
  }
}

/*
 * Jackson model of a consent slide carrying its list of ConsentOnboardingDto entries.
 */
package de.torrotia.myhealth.onboarding.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@StabilityInferred(parameters = 0)
class OnboardingConsentSlideDto @JsonCreator constructor(
  @JsonProperty("consents") val consents: List<ConsentOnboardingDto>,
) : OnboardingSlideDto() {
  /**
   * Defines only a TYPE constant, no IDENTIFIER, unlike the authentication and force-update
   * slides.
   */
  companion object {
    const val TYPE = "consent"
  }
}

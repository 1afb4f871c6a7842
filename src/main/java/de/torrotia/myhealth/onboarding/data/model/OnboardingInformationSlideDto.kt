/*
 * Jackson model of an information slide with no fields of its own; the no-argument creator builds
 * it and unknown keys are ignored.
 */
package de.torrotia.myhealth.onboarding.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@StabilityInferred(parameters = 1)
class OnboardingInformationSlideDto @JsonCreator constructor() : OnboardingSlideDto() {
  companion object {
    const val TYPE = "information"
  }
}

/*
 * Deserialized backend error slide with a no-argument creator, so it carries only the shared base
 * fields; unknown JSON properties are ignored.
 */
package de.torrotia.myhealth.onboarding.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class OnboardingTechnicalErrorSlideDto @JsonCreator constructor() : OnboardingSlideDto() {
    companion object {
        const val IDENTIFIER = "onboardingSlideBackendError"
        const val TYPE = "backendError"
    }
}

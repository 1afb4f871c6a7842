/*
 * Response wrapper holding the list of slides, each deserialized through OnboardingSlideDto's type
 * handling; extra JSON properties are ignored.
 */
package de.torrotia.myhealth.onboarding.data.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class OnboardingSlideResponseDto @JsonCreator constructor(
    @JsonProperty("slides") val slides: List<OnboardingSlideDto>
)

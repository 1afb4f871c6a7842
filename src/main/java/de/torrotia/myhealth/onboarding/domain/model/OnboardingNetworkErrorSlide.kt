/*
 * Slide model with no fields beyond the base ones, so its type alone marks a network error slide.
 */
package de.torrotia.myhealth.onboarding.domain.model

import de.torrotia.myhealth.uikit.data.model.IconInformation

class OnboardingNetworkErrorSlide(
    identifier: String,
    description: String?,
    icon: String,
    slideIcon: IconInformation?
) : OnboardingSlide(
    identifier,
    description,
    icon,
    slideIcon
)

/*
 * Slide model that carries its list of consents, each converted from a DTO by the mapper,
 * alongside the base fields.
 */
package de.torrotia.myhealth.onboarding.domain.model

import de.torrotia.myhealth.uikit.data.model.IconInformation

class OnboardingConsentSlide(
    identifier: String,
    description: String?,
    icon: String,
    slideIcon: IconInformation?,
    val consents: List<ConsentOnboarding>
) : OnboardingSlide(
    identifier,
    description,
    icon,
    slideIcon
)

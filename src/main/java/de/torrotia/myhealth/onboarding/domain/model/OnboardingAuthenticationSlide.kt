/*
 * Slide model built from both authentication and reauthentication DTOs, adding a required title
 * and subtitle to the base fields.
 */
package de.torrotia.myhealth.onboarding.domain.model

import de.torrotia.myhealth.uikit.data.model.IconInformation

class OnboardingAuthenticationSlide(
    identifier: String,
    description: String?,
    icon: String,
    slideIcon: IconInformation?,
    val title: String,
    val subTitle: String
) : OnboardingSlide(
    identifier,
    description,
    icon,
    slideIcon
)

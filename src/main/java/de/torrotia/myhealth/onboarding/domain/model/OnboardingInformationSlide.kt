/*
 * Slide model that adds only a required title to the shared base fields; the mapper builds it from
 * information DTOs.
 */
package de.torrotia.myhealth.onboarding.domain.model

import de.torrotia.myhealth.uikit.data.model.IconInformation

class OnboardingInformationSlide(
    identifier: String,
    description: String?,
    icon: String,
    slideIcon: IconInformation?,
    val title: String
) : OnboardingSlide(
    identifier,
    description,
    icon,
    slideIcon
)

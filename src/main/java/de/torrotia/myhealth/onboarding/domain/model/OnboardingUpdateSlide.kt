/*
 * Single model for all four update DTO kinds; the isForce and isOsVersion flags tell them apart,
 * and the subtitle may be null.
 */
package de.torrotia.myhealth.onboarding.domain.model

import de.torrotia.myhealth.uikit.data.model.IconInformation

class OnboardingUpdateSlide(
    identifier: String,
    description: String?,
    icon: String,
    slideIcon: IconInformation?,
    val title: String,
    val subTitle: String?,
    val isForce: Boolean,
    val isOsVersion: Boolean
) : OnboardingSlide(
    identifier,
    description,
    icon,
    slideIcon
)

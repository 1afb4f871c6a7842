/*
 * Open base class whose constructor receives the fields common to every onboarding slide.
 */
package de.torrotia.myhealth.onboarding.domain.model

import de.torrotia.myhealth.uikit.data.model.IconInformation

open class OnboardingSlide(
    val identifier: String,
    val description: String?,
    val icon: String,
    val slideIcon: IconInformation?
)

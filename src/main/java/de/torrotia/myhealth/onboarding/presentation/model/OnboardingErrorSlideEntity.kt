/*
 * Error slide model that carries a hasCustomerSupportIdentifier flag and passes a null title to
 * the base.
 */
package de.torrotia.myhealth.onboarding.presentation.model

import de.torrotia.myhealth.uikit.data.model.IconInformation

import kotlinx.parcelize.Parcelize

/**
 * With no init block, its navigationOptions stays null, even after parceling.
 */
@Parcelize
internal class OnboardingErrorSlideEntity(
    override val identifier: String,
    override val description: String?,
    override val icon: String,
    override val slideIcon: IconInformation?,
    val hasCustomerSupportIdentifier: Boolean
) : OnboardingSlideEntity(
    identifier = identifier,
    description = description,
    icon = icon,
    slideIcon = slideIcon,
    title = null
)

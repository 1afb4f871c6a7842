/*
 * Information slide model with a required title; its init sets the same navigation options as the
 * consent slide.
 */
package de.torrotia.myhealth.onboarding.presentation.model

import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.myhealth.uikit.data.model.IconInformation

import kotlinx.parcelize.Parcelize

@Parcelize
internal class OnboardingInformationSlideEntity(
    override val identifier: String,
    override val description: String?,
    override val icon: String,
    override val slideIcon: IconInformation?,
    override val title: String
) : OnboardingSlideEntity(
    identifier = identifier,
    description = description,
    icon = icon,
    title = title,
    slideIcon = slideIcon
) {
    /**
     * Runs again when Parcelize recreates the slide, so the options reset to Previous(false) and
     * Next(true) instead of being restored.
     */
    init {
        navigationOptions = mutableListOf(
            SlideNavigationFrameLayout.NavigationOption.Previous(false),
            SlideNavigationFrameLayout.NavigationOption.Next(true)
        )
    }
}

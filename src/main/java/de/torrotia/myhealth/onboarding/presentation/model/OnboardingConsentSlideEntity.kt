/*
 * Slide model that wraps one consent entity, parceled along with the slide, and passes a null
 * title to the base.
 */
package de.torrotia.myhealth.onboarding.presentation.model

import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.myhealth.uikit.data.model.IconInformation

import kotlinx.parcelize.Parcelize

@Parcelize
internal class OnboardingConsentSlideEntity(
    override val identifier: String,
    override val description: String?,
    override val icon: String,
    override val slideIcon: IconInformation?,
    val consent: ConsentOnboardingEntity
) : OnboardingSlideEntity(
    identifier = identifier,
    description = description,
    icon = icon,
    slideIcon = slideIcon,
    title = null
) {
    /**
     * Runs on every construction, so after parceling the options reset to Previous(false) and
     * Next(true), and earlier edits to the list are lost.
     */
    init {
        navigationOptions = mutableListOf(
            SlideNavigationFrameLayout.NavigationOption.Previous(false),
            SlideNavigationFrameLayout.NavigationOption.Next(true)
        )
    }
}

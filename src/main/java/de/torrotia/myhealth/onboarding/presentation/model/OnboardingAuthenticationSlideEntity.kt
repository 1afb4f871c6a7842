/*
 * Authentication slide model that requires a non-null title, adds an optional subTitle, and sets
 * fixed navigation options when constructed.
 */
package de.torrotia.myhealth.onboarding.presentation.model

import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.myhealth.uikit.data.model.IconInformation

import kotlinx.parcelize.Parcelize

@Parcelize
class OnboardingAuthenticationSlideEntity(
    override val identifier: String,
    override val description: String?,
    override val icon: String,
    override val slideIcon: IconInformation?,
    override val title: String,
    val subTitle: String?
) : OnboardingSlideEntity(
    identifier = identifier,
    description = description,
    icon = icon,
    slideIcon = slideIcon,
    title = title
) {
    /**
     * Runs on every construction, Parcelize recreation included, and replaces the base's null;
     * unlike the consent and information slides, Next also gets false here.
     */
    init {
        navigationOptions = mutableListOf(
            SlideNavigationFrameLayout.NavigationOption.Previous(false),
            SlideNavigationFrameLayout.NavigationOption.Next(false)
        )
    }
}

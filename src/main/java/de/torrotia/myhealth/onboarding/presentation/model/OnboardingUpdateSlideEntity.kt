package de.torrotia.myhealth.onboarding.presentation.model

import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.myhealth.uikit.data.model.IconInformation
import kotlinx.parcelize.Parcelize

/**
 * A simple class that contains the data needed to display the update notification slide.
 */
@Parcelize
class OnboardingUpdateSlideEntity(
    override val identifier: String,
    override val description: String?,
    override val icon: String,
    override val slideIcon: IconInformation?,
    override val title: String,
    val subTitle: String?,
    val isForce: Boolean,
    val isOsVersion: Boolean
) : OnboardingSlideEntity(identifier, description, icon, slideIcon, title) {

    /**
     * Extend base values by some update specific.
     */
    init {
        // previous and next navigation are only offered if the update is not forced
        if (!isForce) {
            // Forced updates skip this call and keep the options the base class sets up.
            // Non-forced slides get Previous and Next, both created with false.
            navigationOptions =
                mutableListOf(
                    SlideNavigationFrameLayout.NavigationOption.Previous(false),
                    SlideNavigationFrameLayout.NavigationOption.Next(false),
                )
        }
    }
}

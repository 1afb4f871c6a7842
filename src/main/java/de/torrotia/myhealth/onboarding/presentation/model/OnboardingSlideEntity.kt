/*
 * Sealed base of the onboarding slide models, holding the shared display fields and a navigation
 * list that subclasses set.
 */
package de.torrotia.myhealth.onboarding.presentation.model

import android.os.Parcelable

import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.myhealth.uikit.data.model.IconInformation

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OnboardingSlideEntity(
    open val identifier: String,
    open val description: String?,
    open val icon: String,
    open val slideIcon: IconInformation?,
    open val title: String?
) : Parcelable {
    /**
     * Not parceled, so after recreation it holds only what a subclass init sets, or null when none
     * does.
     */
    @IgnoredOnParcel
    var navigationOptions: MutableList<SlideNavigationFrameLayout.NavigationOption>? = null
}

/*
 * Callback contract for the onboarding host. It joins the authentication and consent slide
 * delegates with a request to reload onboarding and a handler for navigation button taps.
 */
package de.torrotia.myhealth.onboarding.presentation.ui.support

import de.torrotia.myhealth.onboarding.presentation.ui.slides.AuthenticationSlideFragment
import de.torrotia.myhealth.onboarding.presentation.ui.slides.ConsentSlideFragment
import de.torrotia.myhealth.onboarding.presentation.view.SlideNavigationFrameLayout
import de.torrotia.uicomponents.button.Button

interface OnboardingSlideDelegate : AuthenticationSlideFragment.Delegate,
    ConsentSlideFragment.Delegate {
    fun onReloadOnboarding()
    /**
     * SlideNavigationFrameLayout calls this with the tapped button and its option, and only while
     * the button is in DEFAULT state.
     */
    fun onTouchSlideNavigation(
        button: Button?,
        option: SlideNavigationFrameLayout.NavigationOption
    )
}

/*
 * Maps each onboarding slide model to a new fragment of the matching slide screen, handing the
 * model to that fragment's newInstance. OnboardingSlidePagerAdapter calls it from createFragment
 * for each page that ViewPager2 requests.
 */
package de.torrotia.myhealth.onboarding.presentation.view.factory

import androidx.fragment.app.Fragment
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingAuthenticationSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingConsentSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingErrorSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingInformationSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingUpdateSlideEntity
import de.torrotia.myhealth.onboarding.presentation.ui.slides.AuthenticationSlideFragment
import de.torrotia.myhealth.onboarding.presentation.ui.slides.ConsentSlideFragment
import de.torrotia.myhealth.onboarding.presentation.ui.slides.ErrorSlideFragment
import de.torrotia.myhealth.onboarding.presentation.ui.slides.ServiceInformationSlideFragment
import de.torrotia.myhealth.onboarding.presentation.ui.slides.UpdateSlideFragment

internal object OnboardingSlideFactory {

    /**
     * This when has no else branch but is used as an expression, so the compiler requires the is
     * checks to cover every OnboardingSlideEntity subtype. A new slide type fails to compile until
     * a branch is added here. Each call builds a fresh fragment.
     */
    fun getFragmentForSlide(slide: OnboardingSlideEntity): Fragment = when (slide) {
        is OnboardingAuthenticationSlideEntity -> AuthenticationSlideFragment.newInstance(slide)
        is OnboardingUpdateSlideEntity -> UpdateSlideFragment.newInstance(slide)
        is OnboardingConsentSlideEntity -> ConsentSlideFragment.newInstance(slide)
        is OnboardingErrorSlideEntity -> ErrorSlideFragment.newInstance(slide)
        is OnboardingInformationSlideEntity -> ServiceInformationSlideFragment.newInstance(slide)
    }
}

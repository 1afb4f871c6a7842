/*
 * Process-wide singleton holding an optional onboarding component and an atomic
 * onboarding-completed flag that starts false.
 */
package de.torrotia.myhealth.onboarding.domain.configuration

import de.torrotia.myhealth.onboarding.common.di.OnboardingComponent
import java.util.concurrent.atomic.AtomicBoolean

object ConfigurationCenter {
    var component: OnboardingComponent? = null

    val isOnboardingCompleted = AtomicBoolean(false)
}

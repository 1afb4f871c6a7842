package de.torrotia.myhealth.onboarding.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.onboarding.common.di.DaggerOnboardingComponent
import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.onboarding.presentation.error.OnboardingConfigurationError
import de.torrotia.myhealth.onboarding.presentation.error.OnboardingError

/**
 * Command delegating the configuration of the global configuration center to the onboarding module.
 */
class OnboardingConfigurationCommand(private val application: Application,
                                     private val delegate: ApplicationDelegate) : VoidCommand() {
    /**
     * Once a component is set, later calls return early, so repeated execution does not rebuild
     * the Dagger graph.
     */
    @Throws(OnboardingError::class)
    override suspend fun execute() {
        // Return if the configuration center is already configured.
        if (ConfigurationCenter.component != null) return

        // The builder runs before setComponent, so if building fails no component is stored and a
        // later call tries again.
        try {
            // Update the configuration center with the dagger component.
            ConfigurationCenter.component = (DaggerOnboardingComponent.builder()
                    .application(application)
                    .applicationDelegate(delegate)
                    .foundationComponent(delegate.foundationComponent)
                    .build())
        } catch (throwable: Throwable) {
            // Any failure, including unchecked ones, surfaces as OnboardingError, with the
            // original throwable kept inside.
            throw OnboardingError(OnboardingConfigurationError(throwable))
        }
    }
}

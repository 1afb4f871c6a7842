/*
 * Builds the feature onboarding Dagger component from the application, its delegate and the
 * delegate's foundation component, and stores it in ConfigurationCenter. The initialization
 * command injects its dependencies from that stored component, so this command has to run before
 * that command is constructed.
 */
package de.torrotia.myhealth.featureonboarding.presentation.command

import android.app.Application

import de.torrotia.myhealth.featureonboarding.common.ConfigurationCenter
import de.torrotia.myhealth.featureonboarding.common.di.DaggerFeatureOnboardingComponent
import de.torrotia.myhealth.featureonboarding.presentation.error.FeatureOnboardingConfigurationException
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

class FeatureOnboardingConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(FeatureOnboardingConfigurationException::class)
    override suspend fun execute() {
        // Once a component exists, running execute again does nothing and keeps the existing
        // component.
        if (ConfigurationCenter.component != null) return
        try {
            ConfigurationCenter.component = DaggerFeatureOnboardingComponent.builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .build()
        } catch (t: Throwable) {
            // Any build failure is wrapped in one exception type, and the component stays null.
            throw FeatureOnboardingConfigurationException(t)
        }
    }

}

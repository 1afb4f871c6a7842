/*
 * Builds the insurant dependency-injection component once and stores it in ConfigurationCenter,
 * where the other commands read it to inject their repository at construction. Run execute before
 * constructing them, because a command created earlier keeps an uninitialized repository.
 */
package de.torrotia.myhealth.insurant.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.insurant.common.ConfigurationCenter
import de.torrotia.myhealth.insurant.common.di.DaggerInsurantComponent
import de.torrotia.myhealth.insurant.presentation.error.InsurantConfigurationException

/**
 * Ermöglicht das Konfigurieren des [de.torrotia.myhealth.insurant.common.di.InsurantComponent].
 */
class InsurantConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(InsurantConfigurationException::class)
    override suspend fun execute() {
        // A second call keeps the first component, so the injected objects stay the same.
        if (ConfigurationCenter.component != null) {
            return
        }

        // Assignment happens only after build returns, so on failure the component stays null and
        // a later call tries again.
        return try {
            ConfigurationCenter.component = DaggerInsurantComponent.builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .build()
        } catch (throwable: Throwable) {
            throw InsurantConfigurationException(throwable)
        }
    }
}

/*
 * Builds the dependency component once from the application, its delegate and the delegate's
 * foundation component. It stores the result in the shared configuration holder, which other
 * commands inject from.
 */
package de.torrotia.myhealth.authkit.presentation.command

import android.app.Application

import de.torrotia.myhealth.authkit.common.di.DaggerAuthKitComponent
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.presentation.error.AuthKitConfigurationException
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

class AuthKitConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    override suspend fun execute() {
        // An existing component makes any repeated run a no-op.
        if (ConfigurationCenter.component != null) {
            return
        }

        try {
            ConfigurationCenter.component = DaggerAuthKitComponent.builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .build()
        } catch (e: Throwable) {
            // Any build failure, including errors, is rethrown wrapped as a configuration
            // exception.
            throw AuthKitConfigurationException(e)
        }
    }
}

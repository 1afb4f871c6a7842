/*
 * Builds the user dependency graph and stores it in ConfigurationCenter.component, which the user
 * commands inject from in their init blocks. It has to run before those commands are constructed.
 */
package de.torrotia.myhealth.user.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.user.common.ConfigurationCenter
import de.torrotia.myhealth.user.common.di.DaggerUserComponent
import de.torrotia.myhealth.user.presentation.error.UserConfigurationException

class UserConfigurationCommand(
        private val application: Application,
        private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(UserConfigurationException::class)
    override suspend fun execute() {
        // An existing component is kept, so running this again does nothing.
        if(ConfigurationCenter.component != null) return

        try {
            ConfigurationCenter.component = DaggerUserComponent.builder()
                    .application(application)
                    .foundationComponent(delegate.foundationComponent)
                    .build()
        } catch (e: Throwable) {
            // Any Throwable from the builder, errors included, is wrapped, so callers only need to
            // catch one exception type.
            throw UserConfigurationException(e)
        }
    }


}

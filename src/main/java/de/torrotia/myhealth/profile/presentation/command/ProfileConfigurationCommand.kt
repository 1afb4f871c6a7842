/*
 * Builds the profile module's Dagger component from the application, its delegate and the
 * delegate's foundation component, then stores it in the shared ConfigurationCenter.component
 * field for other code to read.
 */
package de.torrotia.myhealth.profile.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.profile.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.profile.common.di.DaggerProfileComponent
import de.torrotia.myhealth.profile.presentation.error.ProfileConfigurationError
import de.torrotia.myhealth.profile.presentation.error.ProfileError

class ProfileConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(ProfileError::class)
    override suspend fun execute() {

        // A second call after a successful build keeps the existing graph instead of rebuilding
        // it.
        if (ConfigurationCenter.component != null) {
            return
        }

        runCatching {

            ConfigurationCenter.component =
                DaggerProfileComponent.builder()
                    .application(application)
                    .applicationDelegate(delegate)
                    .foundationComponent(delegate.foundationComponent)
                    .build()

        }.getOrElse {
            // A build failure is rethrown as ProfileError wrapping ProfileConfigurationError; the
            // field stays null, so a later call can try again.
            throw ProfileError(
                ProfileConfigurationError(it)
            )
        }
    }
}

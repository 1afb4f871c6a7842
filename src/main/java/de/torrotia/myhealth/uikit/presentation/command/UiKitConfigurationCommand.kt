/*
 * Builds the UI kit's Dagger component from the application, the delegate and the delegate's
 * foundation component, then stores it in ConfigurationCenter.
 */
package de.torrotia.myhealth.uikit.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.uikit.common.ConfigurationCenter
import de.torrotia.myhealth.uikit.common.di.DaggerUiKitComponent
import de.torrotia.myhealth.uikit.presentation.error.UiKitConfigurationException

class UiKitConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
): VoidCommand() {

    @Throws(UiKitConfigurationException::class)
    override suspend fun execute() {
        // The UI kit component is only built once.
        if (ConfigurationCenter.component != null) {
            // Returning early leaves an existing component untouched.
            return
        }
        // Any failure while building, errors included, is rethrown wrapped in
        // UiKitConfigurationException with the original cause attached.
        try {
            ConfigurationCenter.component = DaggerUiKitComponent.builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent).build()

        } catch (e: Throwable) {
            throw UiKitConfigurationException(e)
        }
    }
}

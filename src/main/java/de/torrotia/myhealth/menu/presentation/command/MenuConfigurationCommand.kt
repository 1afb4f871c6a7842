/*
 * Builds the menu's Dagger component from the application and the delegate's foundation component
 * and stores it in ConfigurationCenter, where MenuClearCacheCommand and
 * MenuTokenCachesInvalidationCommand inject from it.
 */
package de.torrotia.myhealth.menu.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.menu.common.ConfigurationCenter
import de.torrotia.myhealth.menu.common.di.DaggerMenuComponent
import de.torrotia.myhealth.menu.presentation.error.MenuConfigurationException

class MenuConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    override suspend fun execute() {
        // A component that is already set is kept, so repeated runs build nothing.
        if (ConfigurationCenter.component != null) return

        try {
            ConfigurationCenter.component = DaggerMenuComponent.builder()
                    .application(application)
                    .foundationComponent(delegate.foundationComponent)
                    .build()
        } catch (e: Throwable) {
            // Any Throwable from building is rethrown wrapped, and the component stays null.
            throw MenuConfigurationException(e)
        }
    }

}

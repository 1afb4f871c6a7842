/*
 * Builds the settings dependency graph once and stores it in ConfigurationCenter.component,
 * feeding it the application, the delegate and the delegate's foundation component. Any failure
 * while building is wrapped in a SettingConfigurationError inside a SettingError.
 */
package de.torrotia.myhealth.settings.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.settings.common.ConfigurationCenter
import de.torrotia.myhealth.settings.common.di.DaggerSettingComponent
import de.torrotia.myhealth.settings.presentation.error.SettingConfigurationError
import de.torrotia.myhealth.settings.presentation.error.SettingError

class SettingConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(SettingError::class)
    override suspend fun execute() {
        // Returns early when a component is already stored, so later executions reuse the first
        // graph instead of rebuilding it.
        if (ConfigurationCenter.component != null) return

        try {
            DaggerSettingComponent
                .builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .build()
                .let {
                    ConfigurationCenter.component = it
                }
        } catch (throwable: Throwable) {
            // Catches Throwable, so errors as well as exceptions reach callers as SettingError.
            throw SettingError(SettingConfigurationError(throwable))
        }
    }
}

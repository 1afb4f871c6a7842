/*
 * Builds the country feature's Dagger component once and stores it in ConfigurationCenter, where
 * later commands inject from it. The builder takes the Application plus the application
 * information and foundation component held by the ApplicationDelegate.
 */
package de.torrotia.myhealth.travel.country.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.travel.country.common.di.DaggerCountryComponent
import de.torrotia.myhealth.travel.country.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.country.presentation.error.CountryConfigurationException
import de.torrotia.myhealth.travel.country.presentation.error.CountryException

class CountryConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(CountryException::class)
    override suspend fun execute() {
        // Returns early when already configured, so repeated calls keep the first component and do
        // not rebuild it.
        if (ConfigurationCenter.component != null) return

        try {
            ConfigurationCenter.component = DaggerCountryComponent
                .builder()
                .application(application)
                .applicationInformation(delegate.applicationInformation)
                .foundationComponent(delegate.foundationComponent)
                .build()
        } catch (error: Throwable) {
            throw CountryConfigurationException(error)
        }
    }
}

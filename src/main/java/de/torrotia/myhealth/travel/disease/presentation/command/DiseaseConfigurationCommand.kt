/*
 * Builds the disease module's dependency component and stores it in ConfigurationCenter, where
 * other commands read it for injection.
 */
package de.torrotia.myhealth.travel.disease.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.travel.disease.common.di.DaggerDiseaseComponent
import de.torrotia.myhealth.travel.disease.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.disease.presentation.error.DiseaseConfigurationException
import de.torrotia.myhealth.travel.disease.presentation.error.DiseaseException

class DiseaseConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(DiseaseException::class)
    override suspend fun execute() {

        // An existing component means configuration already ran, so returning here keeps the first
        // component instead of replacing it on repeat calls.
        if (ConfigurationCenter.component != null) return

        try {

            ConfigurationCenter.component = DaggerDiseaseComponent.builder()
                .application(application)
                .applicationInformation(delegate.applicationInformation)
                .foundationComponent(delegate.foundationComponent)
                .build()

        } catch (error: Throwable) {
            // Any builder failure is wrapped, so callers only need to handle DiseaseException
            // subtypes, as the @Throws declaration states.
            throw DiseaseConfigurationException(error)
        }
    }
}

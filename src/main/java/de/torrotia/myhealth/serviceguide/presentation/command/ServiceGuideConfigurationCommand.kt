/*
 * Builds the service guide's dependency component once, from the application plus the delegate's
 * application information and foundation component, and stores it in
 * ConfigurationCenter.component. Other commands read that shared field to inject themselves, so
 * this command has to run before they are constructed.
 */
package de.torrotia.myhealth.serviceguide.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.serviceguide.common.di.DaggerServiceGuideComponent
import de.torrotia.myhealth.serviceguide.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.serviceguide.presentation.error.ServiceGuideConfigurationError
import de.torrotia.myhealth.serviceguide.presentation.error.ServiceGuideError

class ServiceGuideConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(ServiceGuideError::class)
    override suspend fun execute()  {
        // Later calls leave an existing component in place, so running this again never rebuilds
        // the graph.
        if (ConfigurationCenter.component == null) {
            ConfigurationCenter.component = try {
                DaggerServiceGuideComponent.builder()
                    .application(application)
                    .applicationInformation(delegate.applicationInformation)
                    .foundationComponent(delegate.foundationComponent)
                    .build()
            } catch (error: Throwable) {
                // Any build failure is wrapped twice, so callers only need to catch
                // ServiceGuideError; the component then stays null.
                throw ServiceGuideError(ServiceGuideConfigurationError(error))
            }
        }
    }

}

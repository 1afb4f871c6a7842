/*
 * Builds the cloud messaging Dagger component once and stores it in ConfigurationCenter.component.
 * The register and state commands read it from their init blocks to inject themselves. It must
 * therefore run before those commands are constructed, or their injected fields stay unset.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.command

import android.app.Application
import de.torrotia.myhealth.cloudmessaging.common.di.DaggerCloudMessagingComponent
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingConfigurationError
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingError
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

/**
 * Command to initialize dependency injection for Cloud Messaging
 */
class CloudMessagingConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {
    @Throws(CloudMessagingError::class)
    override suspend fun execute() {
        // Later calls do nothing once a component exists.
        if (ConfigurationCenter.component != null) {
            return
        }
        try {
            ConfigurationCenter.component = DaggerCloudMessagingComponent
                .builder()
                .application(application)
                .applicationInformation(delegate.applicationInformation)
                .foundationComponent(delegate.foundationComponent)
                .build()
        } catch (throwable: Throwable) {
            // A failed build leaves the component null, so a later call tries again. The cause is
            // wrapped twice for the caller.
            throw CloudMessagingError(CloudMessagingConfigurationError(throwable))
        }
    }
}

package de.torrotia.myhealth.inbox.viewer.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.inbox.viewer.common.ConfigurationCenter
import de.torrotia.myhealth.inbox.viewer.common.di.DaggerInboxViewerComponent
import de.torrotia.myhealth.inbox.viewer.presentation.error.InboxViewerConfigurationException
import kotlin.jvm.Throws

/**
 * This command is creating the component for the user inbox viewer module.
 *
 * @property application The application the component is created for.
 * @property delegate The application delegate providing the foundation component.
 */
class InboxViewerConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(InboxViewerConfigurationException::class)
    override suspend fun execute() {
        // Repeated calls keep the component already stored, so running this command twice builds
        // nothing new.
        if (ConfigurationCenter.component != null) return

        try {
            val builder = DaggerInboxViewerComponent.builder()
            val component = builder.application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .build()

            // Stored only after build succeeds, so a failure leaves it null and a later execute
            // tries again.
            ConfigurationCenter.component = component
        } catch (e: Throwable) {
            // Any failure, including errors, reaches callers as this one exception type.
            throw InboxViewerConfigurationException(cause = e)
        }
    }
}

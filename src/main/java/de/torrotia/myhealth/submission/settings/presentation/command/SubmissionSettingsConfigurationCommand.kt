/*
 * Builds the submission settings dependency component once and stores it in ConfigurationCenter.
 * It wires in the application, the delegate's foundation component, the datastore component and
 * the delegate itself. Other settings commands inject from that stored component, so this command
 * must run before them.
 */
package de.torrotia.myhealth.submission.settings.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent
import de.torrotia.myhealth.submission.settings.common.ConfigurationCenter
import de.torrotia.myhealth.submission.settings.common.di.DaggerSubmissionSettingsComponent
import de.torrotia.myhealth.submission.settings.presentation.error.SubmissionSettingsConfigurationException

class SubmissionSettingsConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate,
    private val datastoreComponent: SubmissionDatastoreComponent
) : VoidCommand() {
    override suspend fun execute() {
        // Once a component is stored, later calls leave it in place, and the dependencies passed
        // to those calls are ignored.
        if (ConfigurationCenter.component == null) {
            try {
                ConfigurationCenter.component = DaggerSubmissionSettingsComponent.builder()
                    .application(application)
                    .foundationComponent(delegate.foundationComponent)
                    .datastoreComponent(datastoreComponent)
                    .applicationDelegate(delegate)
                    .build()
            } catch (t: Throwable) {
                // Any failure while building, errors included, is wrapped in this exception, and
                // the component stays null.
                throw SubmissionSettingsConfigurationException(t)
            }
        }
    }
}

/*
 * Builds the submission transmission Dagger component and stores it in ConfigurationCenter. The
 * build wires in the application, its delegate with the delegate's foundation component, the
 * datastore component and the gallero component. Whatever holds ConfigurationCenter.component is
 * what later execute calls check.
 */
package de.torrotia.myhealth.submission.transmission.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent
import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent
import de.torrotia.myhealth.submission.transmission.common.ConfigurationCenter
import de.torrotia.myhealth.submission.transmission.common.di.DaggerSubmissionTransmissionComponent
import de.torrotia.myhealth.submission.transmission.presentation.error.SubmissionTransmissionConfigurationException

class SubmissionTransmissionConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate,
    private val datastoreComponent: SubmissionDatastoreComponent,
    private val galleroComponent: SubmissionGalleroComponent,
) : VoidCommand() {

    override suspend fun execute() {
        // Once a component is stored, later calls return here without building a new one.
        if (ConfigurationCenter.component != null) return
        try {
            ConfigurationCenter.component = DaggerSubmissionTransmissionComponent
                .builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .datastoreComponent(datastoreComponent)
                .galleroComponent(galleroComponent)
                .build()
        } catch (throwable: Throwable) {
            // Any failure while building is rethrown inside
            // SubmissionTransmissionConfigurationException. The assignment never runs in that
            // case, so a component that was unset stays unset and a later execute tries again.
            throw SubmissionTransmissionConfigurationException(throwable)
        }
    }
}

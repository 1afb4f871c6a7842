/*
 * Sets up the bill-management module once per process by building the datastore and gallero
 * components, assembling the Dagger graph into ConfigurationCenter.component, and then configuring
 * the dependent submission modules with those same components. Afterwards it registers the
 * deep-link activities and runs an imaging clear command. Any failure along the way comes out as a
 * BillConfigurationException.
 */
package de.torrotia.commons.billmanagement.presentation.command

import android.app.Application
import de.torrotia.commons.billmanagement.common.ConfigurationCenter
import de.torrotia.commons.billmanagement.common.di.DaggerBillManagementComponent
import de.torrotia.commons.billmanagement.presentation.error.BillConfigurationException
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillCreationActivity
import de.torrotia.commons.billmanagement.presentation.ui.activity.SubmissionListActivity
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.registerActivity
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreConfigurationCommand
import de.torrotia.myhealth.submission.faq.presentation.command.SubmissionFaqConfigurationCommand
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingClearCommand
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingConfigurationCommand
import de.torrotia.myhealth.submission.gallero.presentation.command.SubmissionGalleroConfigurationCommand
import de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsConfigurationCommand
import de.torrotia.myhealth.submission.tips.presentation.command.SubmissionTipsConfigurationCommand
import de.torrotia.myhealth.submission.transmission.presentation.command.SubmissionTransmissionConfigurationCommand

class BillConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {
    @Throws(BillConfigurationException::class)
    override suspend fun execute() {
        // A non-null component is the "already configured" marker, so repeat calls return here
        // without doing anything. The component is assigned before the later commands run, so a
        // call made after one of those commands failed also returns here.
        if (ConfigurationCenter.component != null) {
            return
        }

        try {
            // The datastore and gallero components are created first because the Dagger graph and
            // the transmission, imaging and settings commands all take them as inputs.
            val datastoreComponent = SubmissionDatastoreConfigurationCommand(application, delegate).execute()
            val galleroComponent = SubmissionGalleroConfigurationCommand(application, delegate).execute()

            // The component is stored before the module commands below run, so it is already
            // reachable while they execute.
            ConfigurationCenter.component = DaggerBillManagementComponent
                .builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .datastoreComponent(datastoreComponent)
                .galleroComponent(galleroComponent)
                .build()

            // The same datastore and gallero instances are passed on, so these modules share them
            // with the bill-management graph.
            SubmissionTransmissionConfigurationCommand(
                application,
                delegate,
                datastoreComponent,
                galleroComponent
            ).execute()

            // Imaging takes only the gallero component. It gets no datastore.
            SubmissionImagingConfigurationCommand(
                application,
                delegate,
                galleroComponent
            ).execute()

            // Tips and FAQ take no shared component and depend only on the application and
            // delegate.
            SubmissionTipsConfigurationCommand(application, delegate).execute()
            SubmissionFaqConfigurationCommand(application, delegate).execute()

            // Settings receives the same datastore instance as the graph and the transmission
            // module.
            SubmissionSettingsConfigurationCommand(application, delegate, datastoreComponent).execute()

            // These registrations map the submission list and assistant deep-link roots to this
            // module's activities, so navigation can resolve them.
            DeepLinkRoot.Submission.List.registerActivity(SubmissionListActivity::class.java)
            DeepLinkRoot.Submission.Assistant.registerActivity(BillCreationActivity::class.java)

            // This runs last, after the imaging module has been configured above.
            SubmissionImagingClearCommand().executeCatchingAndTrack()
        } catch (ex: Throwable) {
            // Any Throwable from the steps above, including failures inside the submission
            // commands, is rethrown wrapped, as the @Throws declaration announces.
            throw BillConfigurationException(ex)
        }
    }
}

/*
 * Builds the submission datastore's Dagger component from the application and the delegate's
 * foundation component, then stores it in ConfigurationCenter.component. Later executions return
 * that stored instance instead of building again. SubmissionDatastoreInitializationCommand injects
 * its repositories from this stored component, so this command has to run first.
 */
package de.torrotia.myhealth.submission.datastore.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.datastore.common.ConfigurationCenter
import de.torrotia.myhealth.submission.datastore.common.di.DaggerSubmissionDatastoreComponent
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent
import de.torrotia.myhealth.submission.datastore.presentation.error.SubmissionDatastoreConfigurationException

class SubmissionDatastoreConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : Command<SubmissionDatastoreComponent>() {

    // region Command

    @Throws(SubmissionDatastoreConfigurationException::class)
    override suspend fun execute(): SubmissionDatastoreComponent {
        return try {
            // The builder runs only while no component is stored, so the first successful build is
            // reused by every later call.
            ConfigurationCenter.component ?: let {
                val submissionDatastoreComponent = DaggerSubmissionDatastoreComponent
                    .builder()
                    .application(application)
                    .foundationComponent(delegate.foundationComponent)
                    .build()
                ConfigurationCenter.component = submissionDatastoreComponent
                submissionDatastoreComponent
            }
        } catch (initError: Throwable) {
            // Any failure, whether from the builder or from reading the foundation component,
            // reaches callers as this single exception type with the cause kept.
            throw SubmissionDatastoreConfigurationException(initError)
        }
    }

    // endregion

}

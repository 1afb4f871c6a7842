/*
 * Runs a fixed list of start-up steps for the app's modules, one after another. Five steps build a
 * command object and await its execute. The sixth imports travel preparation data into DigsCore on
 * the default dispatcher. Configuration supplies what the steps need. A failing step is reported
 * to Dynatrace and the loop moves on, while cancellation ends the whole run.
 */
package de.torrotia.mobile.presentation.executor

import android.app.Application
import com.dynatrace.android.agent.Dynatrace
import de.torrotia.appconfiguration.presentation.error.IdentifierNotFoundException
import de.torrotia.appconfiguration.presentation.error.PropertyNotFoundException
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.commons.kotlin.readText
import de.torrotia.digscore.DigsCore
import de.torrotia.myhealth.customersupport.presentation.command.SupportIdentifierInitializationCommand
import de.torrotia.myhealth.customersupport.presentation.error.CustomerSupportError
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.PropertyIdentifier
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand
import de.torrotia.myhealth.submission.datastore.presentation.error.SubmissionDatastoreInitializationException
import de.torrotia.myhealth.submission.gallero.presentation.command.SubmissionGalleroInitializationCommand
import de.torrotia.myhealth.submission.gallero.presentation.error.SubmissionGalleroInitializationException
import de.torrotia.myhealth.travel.country.presentation.command.CountryInitialisationCommand
import de.torrotia.myhealth.travel.country.presentation.error.CountryException
import de.torrotia.myhealth.travel.disease.presentation.command.DiseaseInitializationCommand
import de.torrotia.myhealth.travel.disease.presentation.error.DiseaseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

class ModuleInitialisationExecutor(
    private val configuration: Configuration
) {
    /**
     * Holds the dependencies of the steps: application and appConfiguration feed only the Gallero
     * step, and preparationData only the travel import.
     */
    data class Configuration(
        val application: Application,
        val appConfiguration: AppConfiguration,
        val applicationInformation: ApplicationInformationEntity,
        val digsCore: DigsCore,
        val preparationData: InputStream,
    )

    private val digsCore: DigsCore = configuration.digsCore

    @Throws(CountryException::class)
    private suspend fun initialiseCountry() {
        CountryInitialisationCommand().execute()
    }

    @Throws(DiseaseException::class)
    private suspend fun initialiseDisease() {
        DiseaseInitializationCommand().execute()
    }

    @Throws(
        PropertyNotFoundException::class,
        SubmissionGalleroInitializationException::class,
        IdentifierNotFoundException::class
    )
    private suspend fun initialiseGallero() {
        // The licence key is looked up before the command is built, so a missing property or
        // identifier throws from getProperty and the Gallero command never runs.
        SubmissionGalleroInitializationCommand(
            configuration.application,
            configuration.appConfiguration.getProperty(PropertyIdentifier.Bill.GALLERO_LICENCE_KEY)
        ).execute()
    }

    @Throws(CustomerSupportError::class)
    private suspend fun initialiseSupportIdentifier() {
        SupportIdentifierInitializationCommand().execute()
    }

    private suspend fun initialiseTravel() {
        withContext(Dispatchers.Default) {
            // The preparation stream is read to text only when this step runs, and both the read
            // and the import happen on Dispatchers.Default instead of the caller's dispatcher.
            digsCore.travelProxy.preparationManager.importTabs(configuration.preparationData.readText())
        }
    }

    @Throws(SubmissionDatastoreInitializationException::class)
    private suspend fun initializeSubmissionDatastore() {
        SubmissionDatastoreInitializationCommand().execute()
    }

    // Each step runs on its own; a failing step is reported and the remaining steps still run.
    suspend fun execute() {
        // Steps run in this order, and each suspend call completes before the next starts.
        arrayOf(
            ::initialiseSupportIdentifier,
            ::initialiseGallero,
            ::initialiseTravel,
            ::initialiseDisease,
            ::initialiseCountry,
            ::initializeSubmissionDatastore,
        ).forEach { function ->
            try {
                // Any Throwable other than cancellation is caught here, so failures not listed in a
                // step's @Throws are also reported instead of stopping the remaining steps.
                function()
            } catch (e: CancellationException) {
                // Rethrowing stops the loop on cancellation; swallowing it here would report the
                // cancellation as an error and keep running the remaining steps.
                throw e
            } catch (e: Throwable) {
                // The stack trace goes into the message text, and the exception itself is passed
                // as the error object.
                Dynatrace.reportError("Module initialisation error: \n\n${e.stackTraceToString()}", e)
            }
        }
    }
}

package de.torrotia.commons.billmanagement

import android.net.Uri
import android.os.Looper
import de.torrotia.commons.billmanagement.presentation.command.BillConfigurationCommand
import de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillContractViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand
import de.torrotia.myhealth.submission.imaging.presentation.command.SubmissionImagingDummyCreateCommand
import de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import de.torrotia.myhealth.navigation.common.ConfigurationCenter as NavigationCenter

/**
 * Set-up shared by the bill draft, transmission, settings and start-up tests: the modules the bills
 * need, configured and initialised as the app's start does, and drafts made as the summary screen
 * makes them. As a test rule (ordered after the backend's), started before each test and stopped after.
 */
class BillSubmissionFixture(private val backend: StubBackend) : ExternalResource() {

    override fun before() = start()

    override fun after() = stop()

    private val app get() = backend.app

    /** The bill module as the app starts it (startBillModule), then ModuleInitialisationExecutor's datastore step. */
    fun start() {
        backend.startBillModule()
        runBlocking { SubmissionDatastoreInitializationCommand().execute() }
    }

    /** The deep links BillConfigurationCommand registered stay in a process-wide set: dropped, so later tests start without them. */
    fun stop() = NavigationCenter.registeredResolvers.clear()

    val datastore: SubmissionDatastoreManager get() = SubmissionListViewModel().datastoreManager

    /** The user's contract [number] from the contract module, as the contract step hands it on. */
    fun contract(number: String): SubmissionContractEntity = runBlocking(Dispatchers.IO) {
        ContractsRetrieveCommand(ContractsRetrieveCommand.Type.NETWORK, InsuranceBranch.healthInsuranceBranches).execute()!!
            .single { it.insuranceNumber == number }
            .let(BillContractViewModel()::mapContract)
    }

    /** [count] pages as the debug camera stores them: encrypted in the acquisition cache. */
    fun cachedPages(count: Int): List<Uri> = runBlocking { List(count) { SubmissionImagingDummyCreateCommand().execute() } }

    /** A new summary for [pages] with [contract], its pages moved into the submission's folder, as BillSubmissionActivity opens it. */
    fun openSummary(viewModel: BillSubmissionOverviewViewModel, pages: List<Uri>, contract: SubmissionContractEntity?): SubmissionEntity {
        var created: SubmissionEntity? = null
        viewModel.createBillSubmission(pages) { created = it }
        val entity = awaitMain { created }
        entity.contract = contract
        viewModel.updateBillSubmission(entity)
        var stored = false
        viewModel.encryptImage(entity.identifier, pages) { stored = true }
        awaitMain { stored.takeIf { it } }
        return entity
    }

    /** Closes the summary with [event]; the answer says whether the screen may close. */
    fun close(viewModel: BillSubmissionOverviewViewModel, entity: SubmissionEntity, event: CloseSummaryEvent): Boolean {
        var closed: Boolean? = null
        viewModel.onSummaryClosed(event, entity) { closed = it }
        return awaitMain { closed }
    }

    /** A draft saved from the summary: [pageCount] pages, contract [number]. */
    fun savedDraft(pageCount: Int = 2, number: String = "KV-1001-01"): LocalSubmission {
        val viewModel = BillSubmissionOverviewViewModel()
        val entity = openSummary(viewModel, cachedPages(pageCount), contract(number))
        close(viewModel, entity, CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.SUMMARY))
        return datastore.retrieveSubmission(entity.identifier)
    }

    /** Runs the transmission service the list started, as the system would, until it stops with [identifier] sent or erroneous. */
    fun runStartedTransmission(identifier: String): LocalSubmission {
        val intent = awaitMain { shadowOf(app).nextStartedService }
        val service = Robolectric.buildService(SubmissionTransmissionService::class.java, intent).create().startCommand(0, 1).get()
        // create, upload, a second's wait, polling and submit take a few seconds; the service stops once all is done
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(service).isStoppedBySelf) {
                datastore.retrieveSubmission(identifier).takeIf { it.isSent || it.isErroneous }?.let { return it }
            }
            Thread.sleep(10)
        }
        throw AssertionError("still pending")
    }
}

/*
 * Tests sending saved bills: SubmissionListViewModel.startTransmission starts a service, and
 * BillSubmissionFixture.runStartedTransmission runs that transmission and returns the stored
 * submission. completionMessage reads the posted notifications and keeps the last one whose text
 * is either the completion string or the error string. The tests cover a send that still reads as
 * sent after the datastore restarts, bills for other contracts, a failing upload, the order of
 * events a listener gets, and a large upload on cellular. That last one must be confirmed before
 * the service starts.
 */
package de.torrotia.myhealth.submission.transmission

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import de.torrotia.commons.billmanagement.BillSubmissionFixture
import de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent
import de.torrotia.commons.billmanagement.presentation.ui.support.SubmissionUiState
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreConfigurationCommand
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEvent
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEventProcessor
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import de.torrotia.myhealth.submission.datastore.common.ConfigurationCenter as DatastoreCenter

/** Sending saved bills: the list starts SubmissionTransmissionService, which uploads them to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SubmissionTransmissionTest {

    @get:Rule(order = 0)
    val backend = StubBackend()

    @get:Rule(order = 1)
    val bills = BillSubmissionFixture(backend)

    /**
     * Null until a completion or error notification has been posted; notifications with other text
     * are ignored.
     */
    private fun completionMessage(): String? = shadowOf(backend.app.getSystemService(NotificationManager::class.java))
        .allNotifications.map { shadowOf(it).contentText?.toString() }
        .lastOrNull { it == text(R.string.label_submission_transmission_notification_complete) || it == text(R.string.label_submission_transmission_notification_error) }

    private fun text(id: Int) = backend.app.getString(id)

    @Test
    fun sendingASavedDraftUploadsItsPagesAndMarksItSentForGood() {
        val draft = bills.savedDraft(pageCount = 2)

        // A ViewModelStore of its own stands for the list screen, so clear() below ends the view
        // model the way leaving the screen does.
        val listScreen = ViewModelStore()
        ViewModelProvider(listScreen, ViewModelProvider.NewInstanceFactory())[SubmissionListViewModel::class.java]
            .startTransmission(backend.app, arrayOf(draft.identifier))
        // Waits until a service start is recorded; peek leaves it in place for the fixture to run.
        awaitMain { shadowOf(backend.app).peekNextStartedService() }
        // the user leaves the list while the service sends
        listScreen.clear()
        // The transmission runs after the view model was cleared, so sending must not depend on
        // it.
        val sent = bills.runStartedTransmission(draft.identifier)

        // the server took both pages and the submit: only then is the bill sent
        assertTrue(sent.isSent)
        assertNotNull(sent.sentAt)
        assertEquals(text(R.string.label_submission_transmission_notification_complete), awaitMain { completionMessage() })
        // The next start (a new datastore, then its start-up step that turns PENDING into ERROR) still reads it as sent
        DatastoreCenter.component = null
        val nextStart = runBlocking {
            SubmissionDatastoreConfigurationCommand(backend.app, backend.app).execute().also { SubmissionDatastoreInitializationCommand().execute() }
        }
        // The bill must still be sent after the start-up step has run on the new datastore.
        assertTrue(nextStart.submissionDatastoreManager.retrieveSubmission(draft.identifier).isSent)
    }

    @Test
    fun billsForTheCoInsuredsContractAndWithADeclinedPartnerConsentAreSent() {
        // Paul's contract, which the contract list shows to the holder's sign-in
        val coInsured = bills.savedDraft(pageCount = 1, number = "KV-1002-01")
        // the travel contract with the cooperation partner, whose consent the user declined
        val summary = BillSubmissionOverviewViewModel()
        // One cached page, filed against the travel contract.
        val declined = bills.openSummary(summary, bills.cachedPages(1), bills.contract("ARK-1001-01"))
        declined.hasBarmerConsent = false
        summary.updateBillSubmission(declined)
        // close returns true once the summary was saved with the declined consent.
        assertTrue(bills.close(summary, declined, CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.SUMMARY)))

        SubmissionListViewModel().startTransmission(backend.app, arrayOf(coInsured.identifier, declined.identifier))
        // Only the second identifier is given here, yet both bills must end up sent.
        bills.runStartedTransmission(declined.identifier)
        assertTrue(bills.datastore.retrieveSubmission(coInsured.identifier).isSent)
        assertTrue(bills.datastore.retrieveSubmission(declined.identifier).isSent)
    }

    @Test
    fun aSubmissionThatFailsIsMarkedErroneous() {
        val draft = bills.savedDraft(pageCount = 2)
        // one page's file is gone from the submission's folder
        Uri.parse(draft.pages[1]).toFile().delete()

        SubmissionListViewModel().startTransmission(backend.app, arrayOf(draft.identifier))
        val failed = bills.runStartedTransmission(draft.identifier)

        assertTrue(failed.isErroneous)
        // One failed attempt counts as one error.
        assertEquals(1, failed.errorCount)
        assertEquals(text(R.string.label_submission_transmission_notification_error), awaitMain { completionMessage() })
    }

    @Test
    fun aListenerStillBusyWithAProgressGetsTheFailureAndTheCompletionThatFollow() = runBlocking {
        val received = mutableListOf<TransmissionEvent>()
        // UNDISPATCHED makes the collector subscribe before the first emit below, so none of the
        // three events is emitted before anyone listens.
        val listener = launch(start = CoroutineStart.UNDISPATCHED) {
            // first{} records every event it sees and stops after Complete, which is recorded too.
            TransmissionEventProcessor.eventProcessor.first { received += it; it == TransmissionEvent.Complete }
        }
        // "unknown" matches no bill; the processor passes the events through regardless.
        TransmissionEventProcessor.emit(TransmissionEvent.Progress("unknown", 1f))
        TransmissionEventProcessor.emit(TransmissionEvent.Transmit("unknown", false))
        TransmissionEventProcessor.emit(TransmissionEvent.Complete)
        listener.join()
        // Compared by class name, so Transmit's contents do not matter here.
        assertEquals(listOf("Progress", "Transmit", "Complete"), received.map { it::class.simpleName })
    }

    @Test
    fun anUploadOver30MiBOnACellularConnectionAsksFirst() {
        // a page of 31 MiB, encrypted in the acquisition cache as the importers store theirs
        val page = backend.app.foundation.internalStorageManager.persistEncrypted(
            File(backend.app.cacheDir, "billacquisition/31.jpg.enc").apply { parentFile!!.mkdirs() },
            Random.nextBytes(31 * 1024 * 1024)
        )
        val summary = BillSubmissionOverviewViewModel()
        val entity = bills.openSummary(summary, listOf(page), bills.contract("KV-1001-01"))
        bills.close(summary, entity, de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent.Send)
        val connectivity = backend.app.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
        // The network is reported as cellular only after the bill has been saved for sending.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, cellular)

        val list = SubmissionListViewModel()
        list.startTransmission(backend.app, arrayOf(entity.identifier))

        // Instead of a service start, the list state carries a pending request with the
        // identifiers and their total size.
        val request = awaitMain { (list.uiState as? SubmissionUiState.Success)?.pendingTransmissionRequest }
        assertEquals(setOf(entity.identifier), request.identifiers)
        assertTrue(request.totalSize > 30 * 1024 * 1024)
        // No service has started while the request waits for an answer.
        assertNull(shadowOf(backend.app).nextStartedService)

        // the user confirms the dialog: now the service starts with it
        list.onTransmissionRequestHandled(backend.app, request, confirmed = true)
        val started = awaitMain { shadowOf(backend.app).nextStartedService }
        // The service receives the identifiers as a string-array extra named
        // SUBMISSION_IDENTIFIERS.
        assertEquals(listOf(entity.identifier), started.getStringArrayExtra("SUBMISSION_IDENTIFIERS")!!.toList())
    }
}

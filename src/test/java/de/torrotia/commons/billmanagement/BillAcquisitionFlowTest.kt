/*
 * Drives the bill acquisition flow screen with Compose and Robolectric. Each test starts the bill
 * module with a kit sign-in, picks contract KV-1002-01, chooses a source and passes the disclosure
 * and tips screens. The screens the flow starts, the scanner or the file import, are built from
 * the intent the flow recorded. Their results are handed back with deliverResult, and the flow's
 * own result is parsed with BillAcquisitionFlowResultLauncher. The import tests check that pages
 * come back as encrypted cache files, one per image or PDF page.
 */
package de.torrotia.commons.billmanagement

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelProvider
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.torrotia.commons.billmanagement.presentation.ui.BillAcquisitionFlowResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillAcquisitionFlowActivity
import de.torrotia.myhealth.submission.imaging.presentation.ui.FileImportActivity
import de.torrotia.testsupport.PdfRendererShadow
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import io.gallero.sdk.ui_v2.document.DocumentScannerActivity
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * TestApplication is the application class, since the StubBackend rule reads its app from here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BillAcquisitionFlowTest {

    /**
     * Provides the app and the stubbed endpoints; setUp depends on it having started.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * An empty rule, because the activities are built by Robolectric and the rule only finds and
     * taps their Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * kitSignIn = true, because the flow's screens ask the sign-in kit for a session.
     */
    @Before
    fun setUp() = backend.startBillModule(kitSignIn = true)

    private fun text(id: Int) = backend.app.getString(id)

    /**
     * Opens the whole flow, starting with the contract choice, through the launcher's own intent.
     */
    private fun startFlow(): BillAcquisitionFlowActivity = Robolectric.buildActivity(BillAcquisitionFlowActivity::class.java,
        BillAcquisitionFlowResultLauncher.createIntent(backend.app, BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_flow, false))
    ).setup().get()

    private fun tap(label: String) {
        // assertExists throws until the node appears; runCatching turns that into a boolean that
        // is polled for up to 15 seconds. The label is matched regardless of case.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithText(label, ignoreCase = true).assertExists() }.isSuccess }
        compose.onNodeWithText(label, ignoreCase = true).performClick()
        // Lets the click's recomposition and navigation settle before the next tap.
        compose.waitForIdle()
    }

    @Test
    fun newBillGoesFromContractThroughDisclosureAndTipsToTheCamera() {
        val flow = startFlow()
        // The contract is chosen by the insurance number shown on the screen.
        tap("KV-1002-01")
        tap(text(R.string.label_bill_creation_camera))
        tap(text(R.string.button_label_disclosure))
        // Dismisses the tips screen, which comes before the camera is started.
        tap("Verstanden")

        // Peek leaves the request recorded, so deliverResult can still take it with
        // nextStartedActivityForResult.
        val scan = shadowOf(flow).peekNextStartedActivityForResult().intent
        assertEquals(DocumentScannerActivity::class.java.name, scan.component!!.className)
        val scanner = Robolectric.buildActivity(DocumentScannerActivity::class.java, scan).setup().get()
        // The test never scans, so this waits for the scanner to finish without a result.
        compose.waitUntil(15_000) { scanner.isFinishing }
        deliverResult(flow, scanner)
        // on the flow screen a cancelled scan leaves the choice of source open
        assertFalse(flow.isFinishing)
    }

    @Test
    fun aSourceStartedDirectlyClosesOnCancelAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(BillAcquisitionFlowActivity::class.java,
            BillAcquisitionFlowResultLauncher.createIntent(backend.app, BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_camera_roll, false))
        ).setup()
        // Takes the import request started during setup; its intent is reused after recreation.
        val import = shadowOf(controller.get()).nextStartedActivityForResult
        // the screen turns while the import screen is open, then the user cancels the import
        val flow = controller.recreate().get()
        // A cancelled import with no data.
        shadowOf(flow).receiveResult(import.intent, Activity.RESULT_CANCELED, null)
        assertTrue(flow.isFinishing)
    }

    /** Takes [source] for contract KV-1002-01, answers the import screen's picker with [picked] and selects its [pages] pages: the flow's result. */
    private fun importThroughFlow(source: Int, picked: Uri, pages: Int): BillAcquisitionFlowResultLauncher.Result.Success {
        // These are the same steps as the camera test, with the import source in place of the
        // camera.
        val flow = startFlow()
        tap("KV-1002-01")
        tap(text(source))
        tap("Verstanden")

        // Built from the flow's recorded intent, which is peeked so deliverResult can take it
        // afterwards.
        val import = Robolectric.buildActivity(FileImportActivity::class.java, shadowOf(flow).peekNextStartedActivityForResult().intent).setup().get()
        val picker = shadowOf(import).nextStartedActivityForResult
        // Answers the system picker as the user would, with the chosen file's Uri as data.
        shadowOf(import).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(picked))
        // The provider returns the instance scoped to this activity, so this is the screen's own
        // view model.
        val importModel = ViewModelProvider(import)[FileImportViewModel::class.java]
        // The wait ends once processing has stopped. A failure throws its cause, so the test fails
        // with the real error instead of a timeout.
        awaitMain { (importModel.uiState as? UiState.Success)?.value?.takeIf { !it.isProcessing } ?: (importModel.uiState as? UiState.Failure)?.let { throw it.cause } }
        // The button text is the plural string for pages: for 2 it takes the quantity form for 2
        // and formats the number 2 into it.
        tap(backend.app.resources.getQuantityString(de.torrotia.myhealth.submission.imaging.R.plurals.label_submission_imaging_import_select, pages, pages))
        // Choosing the pages finishes the import screen with its result.
        assertTrue(import.isFinishing)
        deliverResult(flow, import)

        // Once the import result arrives, the flow finishes as well.
        assertTrue(flow.isFinishing)
        // The cast fails the test on a cancelled or failed result.
        return BillAcquisitionFlowResultLauncher.parseResult(shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
            as BillAcquisitionFlowResultLauncher.Result.Success
    }

    @Test
    fun galleryImportHandsBackThePagesAndTheContract() {
        val page = File(backend.app.cacheDir, "bill.jpg").apply {
            // Writes a 1000 by 1400 JPEG at quality 90 as the picked image.
            outputStream().use { Bitmap.createBitmap(1000, 1400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val result = importThroughFlow(R.string.label_bill_creation_camera_roll, Uri.fromFile(page), 1)

        assertEquals("KV-1002-01", result.contract!!.insuranceNumber)
        // the page is handed on as its encrypted cache file, not as the picked image
        val cached = result.uris!!.single().toFile()
        assertTrue(cached.name.endsWith(".jpg.enc"))
        // The first two bytes differ from those of the picked JPEG, so the cached file is not a
        // plain copy of it.
        assertFalse(cached.readBytes().take(2) == page.readBytes().take(2))
    }

    @Test
    @Config(shadows = [PdfRendererShadow::class, PdfRendererShadow.Page::class])
    fun aPickedTwoPagePdfGivesTwoPages() {
        val pdf = File(backend.app.cacheDir, "bill.pdf").apply {
            // PDFBox writes a real two-page A4 document to the file.
            PDDocument().use { document -> repeat(2) { document.addPage(PDPage(PDRectangle.A4)) }; document.save(this) }
        }
        val result = importThroughFlow(R.string.label_bill_creation_pdf_document, Uri.fromFile(pdf), 2)

        // Each PDF page becomes its own encrypted JPEG cache file.
        assertEquals(2, result.uris!!.count { it.toFile().name.endsWith(".jpg.enc") })
    }
}

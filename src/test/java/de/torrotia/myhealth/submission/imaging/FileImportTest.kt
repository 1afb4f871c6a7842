/*
 * Drives FileImportActivity under Robolectric, with an empty Compose rule that inspects the
 * screens the tests build themselves. import() builds the screen for an input type and answers the
 * picker that the screen started with a ClipData of the given URIs. It then waits on the
 * FileImportViewModel until processing ends, or rethrows a failure. The tests cover classifying
 * pages by size, the error shown for a missing PDF, a crop that ends without changes, and
 * cancelling a text search. Every test starts the bill module first in setUp.
 */
package de.torrotia.myhealth.submission.imaging

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.lifecycle.ViewModelProvider
import de.torrotia.commons.billmanagement.deliverResult
import de.torrotia.commons.billmanagement.startBillModule
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingFileImportResultContract
import de.torrotia.myhealth.submission.imaging.presentation.model.PageItem
import de.torrotia.myhealth.submission.imaging.presentation.ui.FileImportActivity
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.support.TextRecognizerWrapper
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import io.gallero.sdk.ui_v2.document.CroppingActivity
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class FileImportTest {

    @get:Rule
    val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = backend.startBillModule(kitSignIn = true)

    /**
     * Writes a blank JPEG of the given pixel size into the cache directory and returns its file
     * URI; only the dimensions matter to the checks.
     */
    private fun image(name: String, width: Int, height: Int) = Uri.fromFile(File(backend.app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })

    /** Opens the import screen for [type] and answers its picker with [picked]; returns the screen and its pages once checked. */
    private fun import(type: SubmissionImagingFileImportResultContract.InputType, vararg picked: Uri): Pair<FileImportActivity, List<PageItem>> {
        // setup() takes the activity through create, start and resume, so by the next line it has
        // already started its picker.
        val activity = Robolectric.buildActivity(FileImportActivity::class.java,
            SubmissionImagingFileImportResultContract.createIntent(backend.app, type)).setup().get()
        // nextStartedActivityForResult consumes the recorded start, so a later call only sees
        // starts made after this one.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val answer = Intent().apply {
            // The first URI creates the clip and the rest are added in order; picked must hold at
            // least one URI, or picked[0] throws.
            clipData = android.content.ClipData.newRawUri(null, picked[0]).also { clip -> picked.drop(1).forEach { clip.addItem(android.content.ClipData.Item(it)) } }
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer)
        val viewModel = ViewModelProvider(activity)[FileImportViewModel::class.java]
        // Returns once processing has finished. A Failure state is rethrown as its cause, so the
        // test fails with the real error rather than waiting out the timeout.
        val state = awaitMain { (viewModel.uiState as? UiState.Success)?.value?.takeIf { !it.isProcessing } ?: (viewModel.uiState as? UiState.Failure)?.let { throw it.cause } }
        return activity to state.pages
    }

    @Test
    fun aPageUnder480x800IsNotADocument() {
        // 1000x1400 meets 480x800 and becomes a Document; 470 is narrower than 480 and 600 is
        // shorter than 800, so both become NoDocument. Only the Document page starts selected.
        val (_, pages) = import(SubmissionImagingFileImportResultContract.InputType.Images,
            image("a4.jpg", 1000, 1400), image("narrow.jpg", 470, 1400), image("short.jpg", 790, 600))
        assertEquals(listOf(PageItem.Status.Document, PageItem.Status.NoDocument, PageItem.Status.NoDocument), pages.map { it.status })
        assertEquals(listOf(true, false, false), pages.map { it.selected })
    }

    @Test
    fun aPdfThatIsGoneShowsTheErrorAndItsButtonOpensThePickerAgain() {
        val activity = Robolectric.buildActivity(FileImportActivity::class.java,
            SubmissionImagingFileImportResultContract.createIntent(backend.app, SubmissionImagingFileImportResultContract.InputType.Pdf)).setup().get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The file is never written, so the returned URI points at nothing.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(File(backend.app.cacheDir, "deleted.pdf"))))

        // With click = false this only waits for the error text to appear.
        tap(backend.app.getString(R.string.label_submission_imaging_documents_not_found), click = false)
        tap(backend.app.getString(R.string.label_submission_imaging_select_other_document))
        // The button starts the picker again with the same open-document action.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun croppingWithTheLicenceRefusedLeavesThePageAsImported() {
        val (activity, pages) = import(SubmissionImagingFileImportResultContract.InputType.Images, image("a4.jpg", 1000, 1400))
        val thumbnail = backend.app.getString(R.string.common_label_thumbnail)
        // Thumbnails appear only after the import finishes in the background, so the test waits up
        // to 15 s for one to exist.
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription(thumbnail).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(thumbnail).performClick()
        // peek leaves the start recorded; the cropper is then built from that intent.
        val crop = awaitMain { shadowOf(activity).peekNextStartedActivityForResult() }
        assertEquals(CroppingActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(CroppingActivity::class.java, crop.intent).setup().get()
        // The cropper is expected to finish by itself, with no user input.
        compose.waitUntil(15_000) { cropper.isFinishing }
        // Hands the cropper's result back to the import screen the way the system would.
        deliverResult(activity, cropper)

        compose.waitForIdle()
        // The pages equal those from before the crop, so the refused crop changed nothing.
        assertEquals(pages, (ViewModelProvider(activity)[FileImportViewModel::class.java].uiState as UiState.Success).value.pages)
    }

    @Test
    fun leavingTheScreenWhileATextSearchRunsCancelsItWithoutAnError() = runBlocking {
        var error: Throwable? = null
        // UNDISPATCHED runs the body on this thread up to its first suspension, so searchText is
        // already running when cancel() is called.
        val search = launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                TextRecognizerWrapper().searchText(Bitmap.createBitmap(1000, 1400, Bitmap.Config.ARGB_8888), 0)
            } catch (e: Throwable) {
                error = e
            }
        }
        search.cancel()
        search.join()
        // error.toString() becomes the failure message, so an unexpected exception shows up in the
        // report; only a CancellationException passes.
        assertTrue(error.toString(), error is CancellationException)
    }

    private fun tap(label: String, click: Boolean = true) {
        // Waits up to 15 s for a node with the label, ignoring case; runCatching turns the failing
        // assertExists into false until the node appears.
        compose.waitUntil(15_000) { runCatching { compose.onNodeWithText(label, ignoreCase = true).assertExists() }.isSuccess }
        if (click) compose.onNodeWithText(label, ignoreCase = true).performClick()
        compose.waitForIdle()
    }

    private companion object {
        // Two empty A4 pages.
        val PDF = """%PDF-1.4
1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj
2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj
3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj
4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj
trailer << /Root 1 0 R >>
%%EOF
"""
    }
}

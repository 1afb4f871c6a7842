/*
 * Covers the camera path of bill acquisition under Robolectric. The first test starts
 * BillAcquisitionFlowActivity for the camera destination, which launches DocumentScannerActivity
 * for a result. The scanner is built from that intent, its result is handed back with
 * deliverResult, and the flow's outcome is read through
 * BillAcquisitionFlowResultLauncher.parseResult. The second test bypasses the UI: it builds a
 * one-page document through the scanner SDK's document storage, imports it with
 * BillViewModel.importDocument, and checks the cached file's suffix, its decryption and the EXIF
 * user comment in the JPEG.
 */
package de.torrotia.commons.billmanagement

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.net.toFile
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillViewModel
import de.torrotia.myhealth.submission.imaging.presentation.contract.result.SubmissionImagingResult
import org.apache.commons.imaging.Imaging
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants
import java.io.ByteArrayOutputStream
import de.torrotia.commons.billmanagement.presentation.ui.BillAcquisitionFlowResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillAcquisitionFlowActivity
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import io.gallero.sdk.ui_v2.document.DocumentScannerActivity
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
class CameraScanTest {

    @get:Rule
    val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * kitSignIn = true starts the bill module with the user signed in, before each test.
     */
    @Before
    fun setUp() = backend.startBillModule(kitSignIn = true)

    @Test
    fun scanWithTheLicenceRefusedEndsAsACancel() {
        val intent = BillAcquisitionFlowResultLauncher.createIntent(backend.app,
            BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_camera, false))
        val flow = Robolectric.buildActivity(BillAcquisitionFlowActivity::class.java, intent).setup().get()
        // peekNextStartedActivityForResult returns the intent the flow started for a result
        // without removing it from the queue; it has to target the scanner.
        val scan = shadowOf(flow).peekNextStartedActivityForResult().intent
        assertEquals(DocumentScannerActivity::class.java.name, scan.component!!.className)

        // The scanner is built from that very intent. The test waits up to 15 s for it to finish
        // on its own, then deliverResult passes its result back to the flow.
        val scanner = Robolectric.buildActivity(DocumentScannerActivity::class.java, scan).setup().get()
        compose.waitUntil(15_000) { scanner.isFinishing }
        deliverResult(flow, scanner)

        // The flow finishes itself, and parseResult maps its result code and intent to Canceled.
        assertTrue(flow.isFinishing)
        assertEquals(BillAcquisitionFlowResultLauncher.Result.Canceled,
            BillAcquisitionFlowResultLauncher.parseResult(shadowOf(flow).resultCode, shadowOf(flow).resultIntent))
    }

    @Test
    fun scannedPagesAreCachedEncryptedAndTaggedAsCameraShots() {
        // a document as the scanner hands it over, made through the SDK's document API
        val document = de.torrotia.myhealth.submission.gallero.common.ConfigurationCenter.component!!.galleroDocumentStorage.createDocument()
        // A 1000×1400 bitmap, compressed as JPEG at quality 90, becomes the document's single
        // page.
        document.addPageFromBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(1000, 1400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
        var result: SubmissionImagingResult? = null
        // The callback only stores the result; awaitMain then waits for Success with exactly one
        // page URI, since single() fails on any other count.
        BillViewModel().importDocument(document) { result = it }

        val page = awaitMain { (result as? SubmissionImagingResult.Success)?.pageUris?.single() }.toFile()
        // The cached page carries the .jpg.enc suffix. Decrypting it through the foundation's
        // internal storage manager gives a JPEG whose EXIF user comment must contain "kamera".
        assertTrue(page.name.endsWith(".jpg.enc"))
        val jpeg = backend.app.foundation.internalStorageManager.getDecryptedFile(page)
        val meta = (Imaging.getMetadata(jpeg) as JpegImageMetadata).findEXIFValue(ExifTagConstants.EXIF_TAG_USER_COMMENT).value as String
        assertTrue(meta, meta.contains("kamera"))
    }
}

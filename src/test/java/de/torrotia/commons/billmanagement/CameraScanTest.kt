package de.torrotia.commons.billmanagement

import android.app.Activity
import android.content.Intent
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

    @Before
    fun setUp() = backend.startBillModule(kitSignIn = true)

    @Test
    fun scanWithTheLicenceRefusedEndsAsACancel() {
        val intent = BillAcquisitionFlowResultLauncher.createIntent(backend.app,
            BillAcquisitionFlowResultLauncher.Parameter(R.id.bill_acquisition_camera, false))
        val flow = Robolectric.buildActivity(BillAcquisitionFlowActivity::class.java, intent).setup().get()
        val scan = shadowOf(flow).peekNextStartedActivityForResult().intent
        assertEquals(DocumentScannerActivity::class.java.name, scan.component!!.className)

        val scanner = Robolectric.buildActivity(DocumentScannerActivity::class.java, scan).setup().get()
        awaitMain { scanner.isFinishing.takeIf { it } }
        println("scanner result " + shadowOf(scanner).resultCode)
        deliverResult(flow, scanner)

        assertTrue(flow.isFinishing)
        assertEquals(BillAcquisitionFlowResultLauncher.Result.Canceled,
            BillAcquisitionFlowResultLauncher.parseResult(shadowOf(flow).resultCode, shadowOf(flow).resultIntent))
    }
}

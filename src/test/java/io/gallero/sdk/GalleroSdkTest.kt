/*
 * Robolectric tests that run the scanner SDK after the app's own start sequence and then check
 * what that start leaves behind. Before each test, setUp starts a StubServer, points the
 * foundation at it, clears the three module components, sends SDK error logs into a list and runs
 * the bill configuration before the gallero initialisation. The tests then read shared state that
 * this sequence creates, such as the SDK licence manager and GalleroCenter's component, or build
 * activities and views through Robolectric. Every test gets a fresh server, because tearDown stops
 * it after each one.
 */
package io.gallero.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.hardware.Camera
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.test.core.app.ApplicationProvider
import de.torrotia.commons.billmanagement.presentation.command.BillConfigurationCommand
import de.torrotia.myhealth.foundation.presentation.model.PropertyIdentifier
import de.torrotia.myhealth.submission.gallero.presentation.command.SubmissionGalleroInitializationCommand
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingCameraResultContract
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import io.gallero.sap.SdkFeature
import io.gallero.sap.Status
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.camera.CameraView
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.entity.Document
import io.gallero.sdk.imagefilters.ParametricFilter
import io.gallero.sdk.persistence.page.legacy.Page
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.GalleroCameraXView
import io.gallero.sdk.ui_v2.document.DocumentScannerActivity
import io.gallero.sdk.ui_v2.document.screen.ImportActionLauncher
import io.gallero.sdk.ui_v2.document.screen.ImportMultiple
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import stubs.server.StubServer
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import de.torrotia.commons.billmanagement.common.ConfigurationCenter as BillCenter
import de.torrotia.myhealth.submission.gallero.common.ConfigurationCenter as GalleroCenter
import de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter as ImagingCenter

/**
 * The scanner SDK as the app starts it: the bill module's configuration, then the gallero initialisation with the
 * licence key of the app configuration (empty on the stand-in server), against the native stand-in that refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class GalleroSdkTest {

    private val app = ApplicationProvider.getApplicationContext<TestApplication>()
    /**
     * Assigned in setUp before each test and stopped in tearDown after it.
     */
    private lateinit var server: StubServer
    /** What the SDK logs as errors (its licence error handler reports there). */
    private val errors = mutableListOf<String>()

    @Before
    fun setUp() = runBlocking {
        // The address handed to the foundation comes from baseUrl(), not from a fixed port.
        server = StubServer.start(0)
        app.startFoundation(server.baseUrl())
        // These components are global and outlive a single test. They are cleared before the
        // commands below run, so no test starts with the components of an earlier one.
        BillCenter.component = null
        GalleroCenter.component = null
        ImagingCenter.component = null
        // This must be set before the commands run, so any error they log is captured too. Only
        // e() records a message; the other levels are dropped.
        LoggerProvider.logger = object : Logger {
            override fun d(tag: String, message: String) = Unit
            override fun w(tag: String, message: String) = Unit
            override fun e(tag: String, message: String) { errors += message }
            override fun logMethod() = Unit
            override fun logException(e: Throwable) = Unit
        }
        // ModuleConfigurationExecutor, then ModuleInitialisationExecutor.initialiseGallero, in their order
        BillConfigurationCommand(app, app).execute()
        SubmissionGalleroInitializationCommand(app, app.foundation.appConfiguration.getProperty(PropertyIdentifier.Bill.GALLERO_LICENCE_KEY)).execute()
    }

    /**
     * Stops this test's server, so the next setUp starts a new one.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun startWithTheConfiguredEmptyKeyLeavesEveryFeatureUnlicensedAndCallsTheLicenceErrorHandler() {
        // The manager is the SDK singleton, so its state is whatever setUp's initialisation left.
        val manager = SapSingleton.getManager()
        assertEquals(Status.StatusFailureNotSet, manager.getLicenseInfo().status)
        // Every SdkFeature value is checked. Its name is the assertion message, so a failure names
        // the feature.
        SdkFeature.values().forEach { assertFalse(it.name, manager.isFeatureAvailable(it)) }

        // a feature check as the crop screen makes it reaches the licence error handler the initialiser installed
        assertFalse(manager.checkFeature(SdkFeature.EdgeDetectionUI))
        // Runs any pending main-thread work before errors is compared. The expected list has the
        // licence status message first and the refused feature second.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("license status:StatusFailureNotSet message:No valid license is installed.", "feature not available:EdgeDetectionUI"), errors)
        // the DATA_MATRIX detector the app's gallero component hands the upload is the unlicensed one: no codes
        assertNull(GalleroCenter.component!!.galleroBarcodeDetector.detectJpeg(ByteArray(16), 0))
    }

    @Test
    fun documentScannerWithTheAppsConfigurationClosesAsACancel() {
        val contract = SubmissionImagingCameraResultContract()
        // createIntent builds the launch intent the app uses, and setup() drives the activity
        // through create, start and resume.
        val scanner = Robolectric.buildActivity(DocumentScannerActivity::class.java, contract.createIntent(app, Unit)).setup().get()
        // takeIf turns false into null, so the awaited value is non-null only once the scanner is
        // finishing.
        awaitMain { scanner.isFinishing.takeIf { it } }

        // no document and no timeout: the bill flow's camera launcher takes it as a cancel
        val result = contract.parseResult(shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        // No result intent at all, so the contract has nothing to read a document from.
        assertNull(shadowOf(scanner).resultIntent)
        assertNull(result.document)
    }

    @Test
    fun theMultipleImportActionOpensThePickerForSeveralPictures() {
        // A plain ComponentActivity hosts the composable so that rememberLauncherForActivityResult
        // has an activity result registry to register with.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent {
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
            // LaunchedEffect(Unit) runs its block once after the first composition, which invokes
            // the import action with ImportMultiple.
            LaunchedEffect(Unit) { ImportActionLauncher(launcher)(ImportMultiple) }
        }
        // The started intent is a chooser that wraps the picker intent in EXTRA_INTENT.
        // getBooleanExtra gives false when EXTRA_ALLOW_MULTIPLE is absent, so the check passes
        // only if the flag was set to true.
        val chooser = awaitMain { shadowOf(screen).peekNextStartedActivityForResult() }.intent
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
    }

    @Test
    fun cameraViewAttachedAgainStillHandsPreviewFramesToItsFrameHandler() {
        // Registers camera 0 with Robolectric's ShadowCamera, so Camera.open(0) below has a camera
        // to return.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(screen).also { screen.setContentView(it) }
        val cameraView = GalleroCameraXView(screen, null)
        // A blocking queue lets the test wait up to five seconds for a result, whichever thread
        // delivers it.
        val results = LinkedBlockingQueue<FrameHandlerResult<*, *>>()
        cameraView.addFrameHandler(BarcodeDetectorFrameHandler(GalleroCenter.component!!.galleroBarcodeDetector).apply {
            addResultHandler { results += it; false }
        })
        // the screen's views made anew, as a fragment does when it comes back from the back stack
        container.addView(cameraView)
        container.removeView(cameraView)
        container.addView(cameraView)

        // the camera hands its next preview frame over
        val preview = (cameraView.getChildAt(0) as CameraView).getPreviewBuffer() as Camera.PreviewCallback
        // 320 * 240 * 3 / 2 = 115200 bytes, the size of one 320x240 frame at 12 bits per pixel, as
        // in NV21, the default preview format of android.hardware.Camera.
        preview.onPreviewFrame(ByteArray(320 * 240 * 3 / 2), Camera.open(0))
        // unlicensed, the detector's handler answers the frame with the licence error
        assertTrue(results.poll(5, TimeUnit.SECONDS) is FrameHandlerResult.Failure)
    }

    @Test
    fun documentWithTheSameIdButAnotherNameAndSizeIsFoundInAHashSet() {
        // The set lookup succeeds only if both equals and hashCode ignore name and size. Here the
        // ids match while the names differ and the sizes are 10 against 20.
        assertTrue(Document(id = "d1", name = "bill renamed", size = 20) in hashSetOf(Document(id = "d1", name = "bill", size = 10)))
    }

    @Test
    @Suppress("DEPRECATION")
    fun legacyPageWithAPolygonAndAFilterComesBackFromJavaSerialization() {
        // A deprecated legacy Page with two polygon points and one parametric filter. equals must
        // find both the points and the filter unchanged after the round trip.
        val page = Page(polygon = listOf(PointF(0.1f, 0.2f), PointF(0.9f, 0.8f)), parametricFilters = listOf(ParametricFilter.grayscaleFilter()))
        // use closes the ObjectOutputStream, which flushes its buffered data into the byte stream
        // before toByteArray reads it.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(page) } }.toByteArray()
        assertEquals(page, ObjectInputStream(bytes.inputStream()).readObject())
    }
}

/*
 * Wraps a CameraView and its CameraHost, and lets a lifecycle owner start and stop the preview.
 * One internal FrameHandler fans each preview frame out to every added handler, and one internal
 * picture callback turns each picture into onCaptured for the take-picture callbacks. Flash, focus
 * and exposure changes read cameraView.cameraParameters, change them and write them back, and each
 * does nothing while those parameters are null. The callback collections are copy-on-write sets,
 * so they ignore duplicates and tolerate changes during dispatch.
 */
package io.gallero.sdk.ui.camera

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.PointF
import android.hardware.Camera
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.gallero.sdk.camera.BasePictureCallback
import io.gallero.sdk.camera.CameraHost
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.CameraView
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.scanbotsdkcamera.PictureTransaction
import io.gallero.sdk.util.snap.Utils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The camera view of the scanning screens: a [CameraView] with its [CameraHost], whose preview
 * follows the given lifecycle, whose frames go to the added [FrameHandler]s and whose pictures go to
 * the added picture callbacks.
 */
class GalleroCameraXView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), IGalleroCameraView {

    interface PinchToZoomCallback {
        fun onPinchZoom(compressionFactor: Float)
    }

    private val cameraView = CameraView(context)
    private val cameraHost = CameraHost(context)
    /**
     * Iteration sees a snapshot of the set, so removing a handler while a frame is being
     * dispatched does not disturb that dispatch.
     */
    private val frameHandlers = CopyOnWriteArraySet<FrameHandler>()
    private val takePictureCallbacks = CopyOnWriteArraySet<CameraTakePictureCallback>()
    private val cameraStateCallbacks = CopyOnWriteArraySet<CameraStateCallback>()
    private var pinchToZoomCallback: PinchToZoomCallback? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var pinchToZoomEnabled = true
    /**
     * Read by takePicture: when true, each picture is taken with the flash mode set to on.
     */
    private var snapFlashEnabled = false
    private var camera2InteropEnabled = false
    private var forceMaxSnappingQuality = false
    private var forceMaxSnappingSize = false
    private var snappingAutoAdjustment = true

    override var delayAfterFocusCompleteMs: Long = 0L

    /** The zoom range the camera allows; the full [ZoomRange] unless set otherwise. */
    var supportedZoomRange: ZoomRange = ZoomRange()

    /**
     * The preview runs only while the owner is resumed, and all other lifecycle events are
     * ignored.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> startPreview()
            Lifecycle.Event.ON_PAUSE -> stopPreview()
            else -> Unit
        }
    }

    init {
        cameraView.setCameraHost(cameraHost)
        cameraView.getPreviewBuffer().setFrameHandler(object : FrameHandler() {
            override fun handleFrame(previewFrame: Frame): Boolean {
                // processFrame is evaluated before the || operator, so every handler sees the
                // frame even after one has returned true. The result is true if any handler
                // returned true.
                var handled = false
                for (handler in frameHandlers) {
                    handled = handler.processFrame(previewFrame) || handled
                }
                return handled
            }
        })
        // Turns each picture into an onCaptured call without passing the image on. Callers that
        // need the image data register through addPictureCallback, which goes straight to
        // cameraView.
        cameraView.addPictureCallback(object : BasePictureCallback {
            override fun onPictureTaken(image: ByteArray, rotation: Int, finderRect: List<PointF>, capturedAutomatically: Boolean) {
                takePictureCallbacks.forEach { it.onCaptured() }
            }
        })
        // The camera view fills this layout.
        addView(cameraView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPinchToZoomListener(callback: PinchToZoomCallback) {
        pinchToZoomCallback = callback
    }

    fun setPinchToZoomEnabled(enabled: Boolean) {
        pinchToZoomEnabled = enabled
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Detaching from the previous owner means only one lifecycle drives the preview. Adding an
        // observer to an owner that is already resumed makes androidx replay the events up to
        // ON_RESUME, so the preview starts at once.
        this.lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun addFrameHandler(frameHandler: FrameHandler) {
        frameHandlers.add(frameHandler)
    }

    fun removeFrameHandler(frameHandler: FrameHandler) {
        frameHandlers.remove(frameHandler)
    }

    override fun addTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        takePictureCallbacks.add(cameraTakePictureCallback)
    }

    override fun removeTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        takePictureCallbacks.remove(cameraTakePictureCallback)
    }

    override fun addCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        cameraStateCallbacks.add(cameraStateCallback)
    }

    override fun removeCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        cameraStateCallbacks.remove(cameraStateCallback)
    }

    override fun addPictureCallback(pictureCallback: BasePictureCallback) {
        cameraView.addPictureCallback(pictureCallback)
    }

    override fun removePictureCallback(pictureCallback: BasePictureCallback) {
        cameraView.removePictureCallback(pictureCallback)
    }

    override fun startPreview() {
        // The state callbacks are told onResume right away, without waiting for the work posted to
        // cameraView.B to run. stopPreview does the same with onPause.
        cameraView.B.post(com.commonsware.cwac.camera.a.m(cameraView))
        cameraStateCallbacks.forEach { it.onResume() }
    }

    override fun stopPreview() {
        cameraView.B.post { cameraView.K() }
        cameraStateCallbacks.forEach { it.onPause() }
    }

    /** Takes a picture; with [acquireFocus] the camera focuses first. */
    fun takePicture(acquireFocus: Boolean) {
        // autoFocus is only started here, and the picture is requested right after it; this method
        // does not wait for focus to complete.
        if (acquireFocus) {
            cameraView.autoFocus()
        }
        // Trace: with snapFlashEnabled the mode is set to on. Otherwise a mode that is currently
        // on is turned off. Any other current mode, such as torch, is left as it is, because null
        // changes nothing.
        applyFlashMode(if (snapFlashEnabled) Camera.Parameters.FLASH_MODE_ON else if (cameraView.cameraParameters?.flashMode == Camera.Parameters.FLASH_MODE_ON) Camera.Parameters.FLASH_MODE_OFF else null)
        cameraView.P(PictureTransaction())
    }

    fun continuousFocus() {
        // Does nothing while no camera parameters are available.
        cameraView.cameraParameters?.let {
            Utils.enableContinuousFocus(it)
            cameraView.setCameraParameters(it)
        }
    }

    fun setTorchEnabled(enabled: Boolean) {
        applyFlashMode(if (enabled) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF)
    }

    fun setSnapFlashEnabled(enabled: Boolean) {
        snapFlashEnabled = enabled
    }

    fun setCamera2InteropEnabled(enabled: Boolean) {
        camera2InteropEnabled = enabled
    }

    private fun applyFlashMode(mode: String?) {
        val parameters = cameraView.cameraParameters ?: return
        // The mode is applied only when the device lists it. For example, asking for torch on a
        // device without a flash changes nothing and raises no error.
        if (mode != null && parameters.supportedFlashModes?.contains(mode) == true) {
            parameters.flashMode = mode
            cameraView.setCameraParameters(parameters)
        }
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        cameraView.setAutoFocusOnTouch(autoFocusOnTouch)
    }

    override fun setCameraModule(cameraModule: CameraModule) {
        cameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        cameraView.setCameraOpenCallback(cameraOpenCallback)
    }

    override fun setCaptureCallback(captureCallback: CaptureCallback?) {
        // A null callback is replaced with a no-op, so cameraView always holds a non-null
        // callback.
        cameraView.setCaptureCallback(captureCallback ?: object : CaptureCallback {
            override fun onCapture() = Unit
        })
    }

    override fun setForceMaxSnappingQuality(enabled: Boolean) {
        forceMaxSnappingQuality = enabled
    }

    override fun setForceMaxSnappingSize(enabled: Boolean) {
        forceMaxSnappingSize = enabled
    }

    override fun setPhysicalZoom(zoomLevel: Float) {
        cameraView.setNormalizedZoomValue(zoomLevel)
    }

    override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
        cameraView.setOpticalZoomRange(zoomRange)
    }

    override fun setPreviewMode(mode: CameraPreviewMode) {
        cameraHost.previewMode = mode
    }

    override fun setShutterSound(value: Boolean) {
        cameraView.setShutterSound(value)
    }

    override fun setSnappingAutoAdjustment(enabled: Boolean) {
        snappingAutoAdjustment = enabled
    }

    override fun setFocusAndExposureLock(focusLock: Boolean, exposureLock: Boolean) {
        val parameters = cameraView.cameraParameters ?: return
        // Exposure lock is set only where it is supported. Focus lock then runs a single
        // autoFocus, and an unlocked focus goes back to continuous focus.
        if (parameters.isAutoExposureLockSupported) {
            parameters.autoExposureLock = exposureLock
            cameraView.setCameraParameters(parameters)
        }
        if (focusLock) cameraView.autoFocus() else continuousFocus()
    }

    /** Lets the activity turn with the device again. */
    fun resetOrientation() {
        findActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /** With [lock], keeps the activity in portrait (either way up, by the sensor); without, resets it. */
    fun lockSensorPortrait(lock: Boolean) {
        if (lock) findActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else resetOrientation()
    }

    /** With [lock], keeps the activity in landscape (either way round, by the sensor); without, resets it. */
    fun lockSensorLandscape(lock: Boolean) {
        if (lock) findActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else resetOrientation()
    }

    private fun findActivity(): Activity? {
        var current: Context? = context
        // A view's context can be a wrapper around the activity, so the chain of base contexts is
        // walked. When no Activity is found, null is returned, and the orientation methods then do
        // nothing.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}

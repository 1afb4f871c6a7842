/*
 * Declares the camera controls that both the wrapper and its inner view provide. Add and remove
 * methods register and unregister picture, take-picture and camera-state callbacks, while frame
 * handlers can only be added. Start and stop methods drive the preview, and the remaining setters
 * pass zoom, focus, snapping, preview and sound options. No member has a default body, so each
 * implementer supplies all of them.
 */
package io.gallero.sdk.ui.camera

import io.gallero.sdk.camera.BasePictureCallback
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.ZoomRange

/**
 * Camera operations a camera view exposes. GalleroCameraWrapper implements it by forwarding each
 * call to an inner instance of this same interface.
 */
interface IGalleroCameraView {
    fun addFrameHandler(frameHandler: FrameHandler)
    fun addTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback)
    fun startPreview()
    fun addCameraStateCallback(cameraStateCallback: CameraStateCallback)
    fun addPictureCallback(pictureCallback: BasePictureCallback)
    fun removePictureCallback(pictureCallback: BasePictureCallback)
    fun stopPreview()
    fun removeTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback)
    fun removeCameraStateCallback(cameraStateCallback: CameraStateCallback)
    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean)
    fun setCameraModule(cameraModule: CameraModule)
    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback)
    /**
     * This is the only parameter typed as nullable, so null is a valid argument here.
     */
    fun setCaptureCallback(captureCallback: CaptureCallback?)
    fun setForceMaxSnappingQuality(enabled: Boolean)
    fun setForceMaxSnappingSize(enabled: Boolean)
    fun setPhysicalZoom(zoomLevel: Float)
    fun setPhysicalZoomRange(zoomRange: ZoomRange)
    fun setPreviewMode(mode: CameraPreviewMode)
    fun setShutterSound(value: Boolean)
    fun setSnappingAutoAdjustment(enabled: Boolean)
    /**
     * The only property in the interface; the wrapper reads 0 from it and drops writes when no
     * inner view is set.
     */
    var delayAfterFocusCompleteMs: Long
    fun setFocusAndExposureLock(focusLock: Boolean, exposureLock: Boolean)
}

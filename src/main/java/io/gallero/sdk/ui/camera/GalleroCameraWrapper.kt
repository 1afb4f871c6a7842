/*
 * Exposes camera control as a FrameLayout while handing all camera work to an inner
 * IGalleroCameraView held in galleroCameraView, which must be assigned before use. Each forwarding
 * call first runs checkCameraView and then passes its arguments unchanged to the inner view, so
 * the wrapper keeps no camera state of its own beyond the lifecycle owners. A
 * CustomCameraLifecycleOwner is created with the wrapper and sent ON_DESTROY when the view leaves
 * its window. Calling setLifecycleOwner beforehand drops that internal owner, so detaching
 * destroys nothing. Among the forwarded members, only delayAfterFocusCompleteMs works without an
 * inner view.
 */
package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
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
 * Every forwarding method requires galleroCameraView to be set first, or it throws
 * IllegalStateException.
 */
abstract class GalleroCameraWrapper(
    context: Context, val attrs: AttributeSet) : FrameLayout(context, attrs), IGalleroCameraView {

    /**
     * Receives every forwarded call; while it is null, each method that calls checkCameraView
     * throws IllegalStateException instead of doing nothing.
     */
    var galleroCameraView: IGalleroCameraView? = null

    /**
     * Holds the owner passed to setLifecycleOwner; the wrapper itself never sends it lifecycle
     * events.
     */
    var externalLifecycleOwner: LifecycleOwner? = null
    /**
     * Created once per wrapper instance; it becomes null after setLifecycleOwner, which turns the
     * destroy step in releaseLifecycle into a no-op.
     */
    var customCameraLifecycleOwner: CustomCameraLifecycleOwner? = CustomCameraLifecycleOwner()

    override fun addFrameHandler(frameHandler: FrameHandler) {
        checkCameraView()
        // The check above throws when the inner view is null, so this safe call is reached only
        // with a view set; every forwarding method below follows the same pattern.
        galleroCameraView?.addFrameHandler(frameHandler)
    }

    override fun addTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        checkCameraView()
        galleroCameraView?.addTakePictureCallback(cameraTakePictureCallback)
    }

    override fun startPreview() {
        checkCameraView()
        galleroCameraView?.startPreview()
    }

    override fun addCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        checkCameraView()
        galleroCameraView?.addCameraStateCallback(cameraStateCallback)
    }

    override fun addPictureCallback(pictureCallback: BasePictureCallback) {
        checkCameraView()
        galleroCameraView?.addPictureCallback(pictureCallback)
    }

    override fun removePictureCallback(pictureCallback: BasePictureCallback) {
        checkCameraView()
        galleroCameraView?.removePictureCallback(pictureCallback)
    }

    override fun stopPreview() {
        checkCameraView()
        galleroCameraView?.stopPreview()
    }

    /**
     * Unlike the other forwarded members this skips checkCameraView: a read without an inner view
     * gives 0 and a write is dropped, so a value set before galleroCameraView is assigned is not
     * carried over.
     */
    override var delayAfterFocusCompleteMs: Long
        get() = galleroCameraView?.delayAfterFocusCompleteMs ?: 0L
        set(mills) {
            galleroCameraView?.delayAfterFocusCompleteMs = mills
        }

    override fun removeTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        checkCameraView()
        galleroCameraView?.removeTakePictureCallback(cameraTakePictureCallback)
    }

    /**
     * Set the lock state for the auto focus and auto exposure
     * @param focusLock true If auto focus should be locked.
     * @param exposureLock true If auto exposure should be locked.
     */
    override fun setFocusAndExposureLock(focusLock: Boolean, exposureLock: Boolean) {
        checkCameraView()
        galleroCameraView?.setFocusAndExposureLock(
            focusLock = focusLock,
            exposureLock = exposureLock
        )
    }

    override fun removeCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        checkCameraView()
        galleroCameraView?.removeCameraStateCallback(cameraStateCallback)
    }

    /**
     * Shared precondition guard for the wrapper; it signals a missing inner view only by throwing,
     * never by returning a flag.
     */
    fun checkCameraView() {
        if (galleroCameraView == null) {
            throw IllegalStateException("CameraView is not set")
        }
    }

    /**
     * Requires the inner view like the forwarding methods, even though it only touches the
     * lifecycle owner; ON_DESTROY goes out only while the internal owner is still held.
     */
    fun releaseLifecycle() {
        checkCameraView()
        customCameraLifecycleOwner?.destroy()
    }

    /**
     * Lifecycle release runs before the superclass detach, so once the check passes the internal
     * owner is destroyed each time the wrapper leaves its window.
     */
    public override fun onDetachedFromWindow() {
        releaseLifecycle()
        super.onDetachedFromWindow()
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        checkCameraView()
        galleroCameraView?.setAutoFocusOnTouch(autoFocusOnTouch)
    }

    override fun setCameraModule(cameraModule: CameraModule) {
        checkCameraView()
        galleroCameraView?.setCameraModule(cameraModule)
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        checkCameraView()
        galleroCameraView?.setCameraOpenCallback(cameraOpenCallback)
    }

    /**
     * A null callback is passed through unchanged to the inner view.
     */
    override fun setCaptureCallback(captureCallback: CaptureCallback?) {
        checkCameraView()
        galleroCameraView?.setCaptureCallback(captureCallback)
    }

    override fun setForceMaxSnappingQuality(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.setForceMaxSnappingQuality(enabled = enabled)
    }

    override fun setForceMaxSnappingSize(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.setForceMaxSnappingSize(enabled = enabled)
    }

    /* replaces the internal CustomCameraLifecycleOwner with the given external owner */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Clearing the internal owner means a later detach sends no ON_DESTROY, and no method here
        // creates a new internal owner, so the switch is one-way.
        customCameraLifecycleOwner = null
        externalLifecycleOwner = lifecycleOwner
    }

    override fun setPhysicalZoom(zoomLevel: Float) {
        checkCameraView()
        galleroCameraView?.setPhysicalZoom(zoomLevel = zoomLevel)
    }

    /**
     * Set the physical zoom range of the camera view
     * @param zoomRange ZoomRange
     */
    override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
        checkCameraView()
        galleroCameraView?.setPhysicalZoomRange(zoomRange = zoomRange)
    }

    override fun setPreviewMode(mode: CameraPreviewMode) {
        checkCameraView()
        galleroCameraView?.setPreviewMode(mode)
    }

    /**
     * Enable or disable the shutter sound for camera snapping events.
     */
    override fun setShutterSound(value: Boolean) {
        checkCameraView()
        galleroCameraView?.setShutterSound(value)
    }

    override fun setSnappingAutoAdjustment(enabled: Boolean) {
        checkCameraView()
        galleroCameraView?.setSnappingAutoAdjustment(enabled)
    }
}

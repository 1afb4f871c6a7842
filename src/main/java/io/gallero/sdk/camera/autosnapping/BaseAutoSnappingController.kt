/*
 * Decides when to take a picture automatically, driven by camera frames. Each onFrame call asks
 * canSnap, which checks that the device has been still and then that the capture interval has
 * passed. When both pass, it sets snapPending and posts snapRunnable to the main handler. The
 * runnable asks the callback whether to wait; if not, it locks focus and exposure on the camera
 * view. Picture callbacks, pausing, disabling and significant device moves all clear the pending
 * state. The constructor registers the camera callbacks, and unregisterCallbacks undoes that.
 */
package io.gallero.sdk.camera.autosnapping

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.CallSuper
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.ui.camera.IGalleroCameraView
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseAutoSnappingController<T : Any>(
    protected val cameraView: IGalleroCameraView
): IAutoSnappingController<T> {

    var useFlash = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set while a snap runnable is queued, and onFrame ignores frames while it is set, so at most
     * one snap is queued at a time.
     */
    private val snapPending = AtomicBoolean(false)

    val cameraActive = AtomicBoolean(false)

    /**
     * Each significant move calls performCapture, which aborts a queued snap.
     */
    private val shakePredicate = ShakeAutoSnappingPredicate((cameraView as View).context) {
        performCapture()
    }

    private val captureIntervalPredicate = CaptureIntervalAutoSnappingPredicate()

    private val predicates: List<IAutoSnappingPredicate<*>> =
        listOf(
            shakePredicate,
            captureIntervalPredicate
        )

    private var callback: IAutoSnappingController.Callback = IAutoSnappingController.Callback.noOpCallback

    private var enabled = true

    /**
     * Notifies the controller about receiving new frame.
     */
    open fun onFrame(parameter: T) {
        if (!enabled || snapPending.get()) return

        if (canSnap(parameter)) {
            snapPending.set(true)
            handler.post(snapRunnable)
        }
    }

    /**
     * Invoked by [shakePredicate] when the device moved significantly.
     */
    fun performCapture() {
        if (cameraActive.get() && snapPending.get()) {
            cameraView.startPreview()
            // This handler only ever receives snapRunnable, so clearing it drops the queued snap
            // before it runs.
            handler.removeCallbacksAndMessages(null)
            snapPending.set(false)
        }
    }

    private fun trySnap() {
        if (enabled) {
            // A true result from the callback means the picture is already covered, so snapping
            // waits and snapPending stays set.
            if (callback.canSnap()) return
            cameraView.setFocusAndExposureLock(useFlash, true)
        } else {
            snapPending.set(false)
        }
    }

    protected val snapRunnable = Runnable {
        trySnap()
    }

    private val cameraStateCallback = object: CameraStateCallback {
        override fun onPause() {
            cameraActive.set(false)
            snapPending.set(false)
            shakePredicate.stopListening()
        }

        override fun onResume() {
            cameraActive.set(true)
            shakePredicate.startListening()
        }
    }

    /**
     * Both capture paths clear the queued snap and restart the interval countdown, so the next
     * auto snap waits a full interval.
     */
    private val cameraTakePictureCallback = CameraTakePictureCallback {
        handler.removeCallbacksAndMessages(null)
        snapPending.set(false)
        resetCaptureInterval()
    }

    private val cameraPictureCallback = object: PictureCallback() {
        override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
            handler.removeCallbacksAndMessages(null)
            snapPending.set(false)
            resetCaptureInterval()
        }
    }

    /**
     * The callbacks are registered as soon as the controller is built; the owner must call
     * unregisterCallbacks to detach them and stop the shake sensor.
     */
    init {
        cameraView.addPictureCallback(cameraPictureCallback)
        cameraView.addCameraStateCallback(cameraStateCallback)
        cameraView.addTakePictureCallback(cameraTakePictureCallback)
    }

    fun unregisterCallbacks() {
        cameraView.removePictureCallback(cameraPictureCallback)
        cameraView.removeCameraStateCallback(cameraStateCallback)
        cameraView.removeTakePictureCallback(cameraTakePictureCallback)
        shakePredicate.stopListening()
    }

    @CallSuper
    open fun canSnap(param: T): Boolean {
        // The interval is only measured while the device is still. Any movement resets it, so the
        // countdown starts again once the device settles: first the idle check must pass, then the
        // next call arms the interval, and a later call after the interval returns true.
        return if (shakePredicate.checkState()) {
            captureIntervalPredicate.checkState()
        } else {
            captureIntervalPredicate.reset()
            false
        }
    }

    open var stateListener: IAutoSnappingController.AutoSnappingStateListener =
        IAutoSnappingController.AutoSnappingStateListener.noOpListener
        set(value) {
            captureIntervalPredicate.stateListener = value
            field = value
        }

    fun setCallback(callback: IAutoSnappingController.Callback?) {
        this.callback = callback ?: IAutoSnappingController.Callback.noOpCallback
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        val previousValue = this.enabled

        // Only a change from enabled to disabled clears the queue and the interval; enabling again
        // starts from a reset state.
        if (previousValue && !enabled) {
            snapPending.set(false)
            handler.removeCallbacksAndMessages(null)
            resetCaptureInterval()
        }

        this.enabled = enabled
    }

    fun setCaptureInterval(captureInterval: Float) {
        captureIntervalPredicate.setInterval(captureInterval)
    }

    fun setShakeEnabled(enabled: Boolean) {
        shakePredicate.setEnabled(enabled)
    }

    @CallSuper
    protected open fun resetCaptureInterval() {
        captureIntervalPredicate.reset()
    }

    companion object
}

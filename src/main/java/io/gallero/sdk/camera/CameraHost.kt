/*
 * Configures a camera host superclass and fans out captured pictures to registered
 * BasePictureCallbacks. Public properties such as previewMode, cameraModule, pictureSize and
 * previewSize are read each time the overrides run, so changes apply from the next call on. q
 * forwards each picture, with the current finderRect and autoCapture values, to every registered
 * callback.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.PointF
import android.hardware.Camera
import com.commonsware.cwac.camera.CameraHost.RecordingHint
import com.commonsware.cwac.camera.c_2
import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.scanbotsdkcamera.PictureTransaction
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils

/**
 * Camera host that passes taken pictures to the registered [BasePictureCallback]s.
 */
class CameraHost(context: Context) : c_2(context) {

    /**
     * Guarded by synchronizing on the set itself in add, remove and delivery.
     */
    val pictureCallbacks: MutableSet<BasePictureCallback> = mutableSetOf()

    var autoFocusEnabled = true

    var shutterEnabled = true

    private val logger: Logger = LoggerProvider.logger

    /**
     * Defaults to a no-op; g returns whatever is assigned here.
     */
    var shutterCallback: Camera.ShutterCallback = Camera.ShutterCallback { }

    /**
     * Forwarded to callbacks as capturedAutomatically with each picture.
     */
    var autoCapture: Boolean = false

    var finderRect: List<PointF> = emptyList()

    /**
     * When null, h falls back to the largest supported picture size.
     */
    var pictureSize: Camera.Size? = null

    /**
     * When null, d computes a size with findPreviewSize.
     */
    var previewSize: Camera.Size? = null

    var cameraModule = CameraModule.BACK

    var previewMode = CameraPreviewMode.FILL_IN

    fun addPictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            pictureCallbacks.add(pictureCallback)
        }
    }

    fun removePictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            pictureCallbacks.remove(pictureCallback)
        }
    }

    public override fun e(): RecordingHint {
        return RecordingHint.STILL_ONLY
    }

    public override fun b(): Boolean {
        // Returns true for FILL_IN and false for FIT_IN.
        return when (previewMode) {
            CameraPreviewMode.FIT_IN -> false
            CameraPreviewMode.FILL_IN -> true
        }
    }

    public override fun y(): Boolean {
        return when (cameraModule) {
            CameraModule.BACK -> false
            CameraModule.FRONT -> true
        }
    }

    override fun m(parameters: Camera.Parameters): Camera.Parameters {
        logger.logMethod()
        // Forces NV21 for preview frames and returns the same parameters object it was given.
        parameters.previewFormat = ImageFormat.NV21
        return parameters
    }

    override fun d(width: Int, height: Int, displayOrientation: Int, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        return previewSize ?: findPreviewSize(width, height, displayOrientation, parameters)
    }

    override fun h(xact: PictureTransaction?, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        return pictureSize ?: Utils.getLargestPictureSize(parameters)
    }

    override fun q(xact: PictureTransaction, image: ByteArray, rotation: Int) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            // Iterates a snapshot, so the loop still completes if a callback adds or removes
            // callbacks on this thread, which the reentrant lock allows.
            for (callback in pictureCallbacks.toList()) {
                callback.onPictureTaken(image, rotation, finderRect, autoCapture)
            }
        }
    }

    public override fun g(): Camera.ShutterCallback? {
        return shutterCallback
    }

    /**
     * Passes auto-focus events to the superclass only while [autoFocusEnabled] is set.
     */
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        if (autoFocusEnabled) {
            super.onAutoFocus(success, camera)
        }
    }

    private fun findPreviewSize(width: Int, height: Int, displayOrientation: Int, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        val cameraPictureSize = Utils.getLargestPictureSize(parameters)
        val supportedPreviewSizes = parameters.supportedPreviewSizes
        // A null or empty list throws CameraParametersException instead of yielding a size.
        if (supportedPreviewSizes.isNullOrEmpty()) {
            throw CameraParametersException("Could not get a list of camera preview sizes. Camera parameters are invalid.")
        }
        // The ratio is computed in doubles to avoid integer division. For example, a largest
        // picture of 4000x3000 gives 1.333 rather than 1, and that ratio is passed on for the
        // preview size match.
        return Utils.getLargestSizeWithAspectRatioMatch(supportedPreviewSizes,
                cameraPictureSize.width.toDouble() / cameraPictureSize.height.toDouble())
    }

}

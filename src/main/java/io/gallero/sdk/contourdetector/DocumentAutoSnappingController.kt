package io.gallero.sdk.contourdetector

import android.graphics.PointF
import io.gallero.sdk.autosnapping.BaseContourAutoSnappingController
import io.gallero.sdk.camera.BasePictureCallback
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.camera.IGalleroCameraView

/**
 * Forwards contour results from the frame handler into the base auto-snapping logic, and reports
 * every taken picture to stateListener.
 */
class DocumentAutoSnappingController private constructor(
    cameraView: IGalleroCameraView,
    /**
     * The ContourDetectorFrameHandler instance that is used internally to detect contours.
     */
    private val frameHandler: ContourDetectorFrameHandler,
    /**
     * Indicates whether the frame handler was attached to the camera view when this controller was created.
     */
    private val needDetachFromView: Boolean
) : BaseContourAutoSnappingController(cameraView), BasePictureCallback {

    companion object {
        /**
         * Create a DocumentAutoSnappingController that:
         * - uses the given frameHandler for contour detection
         * - attaches the frameHandler to the cameraView automatically
         * @param cameraView The camera view
         * @param frameHandler A contour detector handler used for contour detection and provided to this auto snapping controller.
         */
        @JvmStatic
        fun create(cameraView: IGalleroCameraView, frameHandler: ContourDetectorFrameHandler): DocumentAutoSnappingController {
            // The constructor is private, so this factory is the only way to build the controller.
            // It attaches the handler itself, which is why needDetachFromView is always true.
            cameraView.addFrameHandler(frameHandler)
            return DocumentAutoSnappingController(
                cameraView,
                frameHandler,
                needDetachFromView = true)
        }
    }

    /**
     * A frame is forwarded only when the controller is enabled, the result is a Success and the
     * camera is active. Every path returns false.
     */
    private val resultHandler = ContourDetectorFrameHandler.ResultHandler {

        if (isEnabled()) {
            if (it is FrameHandlerResult.Success) {
                // This assumes every Success from this frame handler carries a DetectedFrame; any
                // other value type throws ClassCastException.
                val detectedFrame = it.value as ContourDetectorFrameHandler.DetectedFrame
                if (cameraActive.get()) {
                    onFrame(Param(detectedFrame.status, detectedFrame.polygon))
                }
            }
            return@ResultHandler false
        }
        return@ResultHandler false
    }

    init {
        frameHandler.addResultHandler(resultHandler)
        cameraView.addPictureCallback(this)
    }

    /**
     * The image data is ignored; only the event reaches stateListener.
     */
    override fun onPictureTaken(image: ByteArray, imageOrientation: Int, finderRect: List<PointF>, isCropped: Boolean) {
        stateListener.onPictureTaken()
    }
}

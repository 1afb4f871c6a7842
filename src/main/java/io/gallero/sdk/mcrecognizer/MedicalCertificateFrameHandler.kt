package io.gallero.sdk.mcrecognizer

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.mcrecognizer.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.util.log.Logger
import javax.inject.Inject

/**
 * The medical certificate scanning camera frame handler.
 */
public class MedicalCertificateFrameHandler : FrameHandler() {
    @Inject
    internal lateinit var recognizer: MedicalCertificateRecognizer

    @Inject
    internal lateinit var resultHandlers: Set<ResultHandler>

    @Inject
    internal lateinit var sapManager: SapManager

    @Inject
    internal lateinit var logger: Logger

    private var considerAreaDisplayMode: Boolean = false
    private var fastMode: Boolean = false
    private var hammingDistance: Boolean = false

    /**
     * Turns the frame's relative visibleRect, with coordinates in 0..1, into pixels of the rotated
     * frame; returns null when no visibleRect is set.
     */
    private fun computeVisibleRect(previewFrame: Frame): Rect? {
        return previewFrame.visibleRect?.let {
            val relVisRect = RectF(it)

            val width = previewFrame.width.toFloat()
            val height = previewFrame.height.toFloat()

            val frame = RectF(
                0f,
                0f,
                width,
                height
            )

            val matrix = Matrix()

            // Rotate Rects (0.5/0.5 is the center of rotation)
            matrix.setRotate(previewFrame.frameOrientation.toFloat(), 0.5f, 0.5f)
            matrix.mapRect(relVisRect)

            // Rotate Frame (around center)
            matrix.setRotate(
                previewFrame.frameOrientation.toFloat(),
                frame.width() / 2f,
                frame.height() / 2f
            )
            // A rotation about the frame centre swaps width and height at 90 or 270 degrees, so
            // the scale below uses the frame's displayed orientation.
            matrix.mapRect(frame)

            // Example: a 1280x720 frame at 90 degrees becomes 720x1280, so a relative rect (0.1,
            // 0.2, 0.9, 0.8) maps to Rect(72, 256, 648, 1024).
            Rect(
                (frame.width() * it.left).toInt(),
                (frame.height() * it.top).toInt(),
                (frame.width() * it.right).toInt(),
                (frame.height() * it.bottom).toInt()
            )
        }
    }

    /**
     * Unlike the license plate handler, a null recognition result here returns false. When no
     * visible rect exists, an empty Rect is passed to the recognizer.
     */
    @Synchronized
    override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()
        // SAP check
        if (!sapManager.checkFeature(SdkFeature.MedicalCertRecognition)) {
            val result = FrameHandlerResult.Failure(SdkLicenseError(sapManager.licenseInfo.licenseStatusMessage))
            processResult {
                synchronized(resultHandlers) {
                    // The non-short-circuit `or` makes every handler see the license failure
                    // before false is returned.
                    resultHandlers.fold(false) { acc, resultHandler -> acc or resultHandler.handleResult(result) }
                }
            }
            return false
        }

        // Visible Rect in pixel
        val visibleRect = computeVisibleRect(previewFrame)

        //Recognizer
        return recognizer.recognize(
            previewFrame.frameData,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation,
            considerAreaDisplayMode,
            fastMode,
            hammingDistance,
            visibleRect ?: Rect()
        )?.let { data ->
            val result = FrameHandlerResult.Success(data)
            // Every handler receives the result; the value returned is true if any handler
            // returned true.
            processResult {
                synchronized(resultHandlers) {
                    resultHandlers.fold(false) { acc, resultHandler -> acc or resultHandler.handleResult(result) }
                }
            }
        } ?: false
    }

    public companion object

    /**
     * An abstract class to extend with your own interface implementations
     * in order to customize the expected behavior in case of a scanning result produced.
     */
    public abstract class MedicalCertificateResultHandler : ResultHandler


    /**
     * The callback to be implemented and provided to the scanning processor
     * in order to control the logic which is executed after a medical certificate result can be received.
     */
    public interface ResultHandler : BaseResultHandler<MedicalCertificateRecognizerResult, SdkLicenseError>
}

/*
 * Checks the text-line license on each camera frame, runs the injected recognizer, and passes
 * success or failure results through processResult to the registered handlers. handleFrame holds
 * this object's monitor for its whole run, so frames are recognized one at a time. handle locks
 * the handler set separately while it iterates.
 */
package io.gallero.sdk.generictext

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import javax.inject.Inject

/**
 * Frame handler to recognize text line from an NV21 image.
 */
public class GenericTextRecognizerFrameHandler : FrameHandler() {

    @Inject
    internal lateinit var recognizer: GenericTextRecognizer

    @Inject
    internal lateinit var sapManager: SapManager

    private val resultHandlers = mutableSetOf<ResultHandler>()

    override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
        synchronized(this) {
            // Without the license, recognition never runs. A failure carrying the license status
            // message goes to the handlers, and the frame returns false.
            if (!sapManager.checkFeature(SdkFeature.TextLineRecognition)) {
                val licenseError = SdkLicenseError(sapManager.getLicenseInfo().licenseStatusMessage)
                processResult { handle(FrameHandlerResult.Failure(licenseError)) }
                return false
            }

            var result = true

            val textResult = recognizer.recognize(
                previewFrame.frameData,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                previewFrame.finderRect,
            )?.let {
                processResult { handle(FrameHandlerResult.Success(it)) }
            }

            // textResult is null when nothing was recognized, and null counts as true. So the
            // frame returns false only when the success dispatch returned false.
            result = result and (textResult ?: true)

            return result
        }
    }

    /**
     * A handler to receive [GenericTextRecognitionResult]s emitted by the [GenericTextRecognizerFrameHandler].
     */
    public interface ResultHandler : BaseResultHandler<GenericTextRecognitionResult, SdkLicenseError>

    private fun handle(result: FrameHandlerResult<GenericTextRecognitionResult, SdkLicenseError>): Boolean {
        var forwardResult = false
        synchronized(resultHandlers) {
            for (handler in resultHandlers) {
                // A non-short-circuit or calls every handler, even after one returns true. The
                // result is true if any handler returned true, and false for an empty set.
                forwardResult = forwardResult or handler.handleResult(result)
            }
        }
        return forwardResult
    }

    public abstract class TextRecognitionScannerResultHandler : ResultHandler

    public companion object
}

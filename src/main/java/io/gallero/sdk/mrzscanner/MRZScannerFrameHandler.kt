package io.gallero.sdk.mrzscanner

import io.gallero.mrzscanner.model.MRZGenericDocument
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.util.log.Logger

/**
 * A handler for camera frames that recognizes MRZ (Machine Readable Zone) on the incoming frames.
 */
class MRZScannerFrameHandler : FrameHandler() {
    internal lateinit var scanner: MRZScanner
    internal lateinit var resultHandlers: Set<ResultHandler>
    internal lateinit var sapManager: SapManager
    internal lateinit var logger: Logger

    /**
     * Frames are handled one at a time per handler instance.
     */
    @Synchronized
    override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()
        // The license is checked on every frame. Without the feature, only a failure is reported.
        if (sapManager.checkFeature(SdkFeature.MRZRecognition)) {
            // The finder area is tried first, non-strict. With no finderRect the result stays
            // null.
            var result = previewFrame.finderRect?.let { area ->
                scanner.recognizeInRect(
                    data = previewFrame.frameData,
                    width = previewFrame.width,
                    height = previewFrame.height,
                    orientation = previewFrame.frameOrientation,
                    finderRect = area, strict = false
                )
            }

            // Nothing in the finder area, or no area at all: scan the whole frame.
            if (result == null) {
                result = scanner.recognize(
                    previewFrame.frameData,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation
                )
            }
            // Handlers hear only about a found MRZ. A frame with nothing found returns true
            // silently.
            if (result != null) {
                val success: FrameHandlerResult<MRZGenericDocument, SdkLicenseError> = FrameHandlerResult.Success(result)
                return processResult { notifyResultHandlers(success) }
            }
        } else {
            // The failure carries the current license status for the handlers.
            val failure: FrameHandlerResult<MRZGenericDocument, SdkLicenseError> =
                FrameHandlerResult.Failure(SdkLicenseError(sapManager.getLicenseInfo().licenseStatusMessage))
            processResult { notifyResultHandlers(failure) }
            // Always false on a license failure, whatever the handlers returned.
            return false
        }
        return true
    }

    // Passes the result to every handler; true if any of them handled it.
    private fun notifyResultHandlers(result: FrameHandlerResult<MRZGenericDocument, SdkLicenseError>): Boolean {
        // Locks the handler set so it is not iterated while another thread holding the same lock
        // changes it.
        synchronized(resultHandlers) {
            var handled = false
            for (handler in resultHandlers) {
                // Non-short-circuit `or`, so every handler still runs after one returns true.
                handled = handled or handler.handleResult(result)
            }
            return handled
        }
    }

    /**
     * Abstract class that provides a reference of generic type to use in your implementation.
     */
    abstract class MrzScannerResultHandler : ResultHandler

    /**
     * Handles a scanned MRZ document or a license error failure. See @[FrameHandlerResult]
     */
    interface ResultHandler : BaseResultHandler<MRZGenericDocument, SdkLicenseError>
}

/*
 * Runs check recognition on camera frames and passes the outcome to a set of result handlers. Each
 * frame first has to pass the enabled check and the license check for the Check feature. A failed
 * license check sends a license error to every handler, and the frame is reported as not handled.
 * Otherwise the frame is recognized, inside the finder rectangle when the frame has one, and a
 * non-null result is sent to every handler as a success. The recognizer, logger, license manager
 * and handler set must be assigned before the first frame arrives.
 */
package io.gallero.sdk.check

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.util.log.Logger

/** Camera frame processor that looks for a check to recognize. */
class CheckRecognizerFrameHandler : FrameHandler() {

    private lateinit var recognizer: CheckRecognizer
    private lateinit var logger: Logger
    private lateinit var sapManager: SapManager
    private lateinit var resultHandlers: Set<ResultHandler>
    /**
     * When true, successful results also carry the processed frame image.
     */
    private var returnImage: Boolean = false

    /**
     * Synchronized so that only one frame at a time goes through recognition on this handler.
     */
    @Synchronized
    override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()

        if (!isEnabled()) {
            return false
        }

        if (!sapManager.checkFeature(SdkFeature.Check)) {
            // The error carries the license status message, so handlers can report why recognition
            // is unavailable.
            val result: FrameHandlerResult<CheckRecognizerResult, SdkLicenseError> = FrameHandlerResult.Failure(
                SdkLicenseError(sapManager.licenseInfo.licenseStatusMessage)
            )
            processResult {
                var isConsumed = false
                synchronized(resultHandlers) {
                    for (handler in resultHandlers) {
                        // The non-short-circuit or lets every handler receive the result even
                        // after one has consumed it.
                        isConsumed = isConsumed or handler.handleResult(result)
                    }
                }
                isConsumed
            }
            // Returns false even after the handlers have seen the license error.
            return false
        }

        // If the finder rectangle is missing, or recognition inside it returns null, the whole
        // frame is recognized instead.
        val checkRecognizerResult =
            previewFrame.finderRect?.let { finderRect ->
                recognizer.recognizeInFinder(
                    nv21 = previewFrame.frameData,
                    width = previewFrame.width,
                    height = previewFrame.height,
                    orientation = previewFrame.frameOrientation,
                    finderRect = finderRect,
                    returnImage = returnImage,
                )
            } ?: recognizer.recognize(
                nv21 = previewFrame.frameData,
                width = previewFrame.width,
                height = previewFrame.height,
                orientation = previewFrame.frameOrientation,
                returnImage = returnImage,
            )

        if (checkRecognizerResult != null) {
            val result: FrameHandlerResult<CheckRecognizerResult, SdkLicenseError> =
                FrameHandlerResult.Success(checkRecognizerResult)
            // The handlers' combined consumed flag, as returned by processResult, becomes the
            // frame's result.
            return processResult {
                var isConsumed = false
                synchronized(resultHandlers) {
                    for (handler in resultHandlers) {
                        isConsumed = isConsumed or handler.handleResult(result)
                    }
                }
                isConsumed
            }
        } else {
            return false
        }
    }

    /**
     * Result handler for [CheckRecognizerFrameHandler].
     */
    abstract class CheckRecognizerResultHandler :
        ResultHandler

    companion object

    interface ResultHandler :
        BaseResultHandler<CheckRecognizerResult, SdkLicenseError>
}

package io.gallero.sdk.hicscanner

import io.gallero.ehicscanner.model.EhicRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.util.log.Logger
import java.util.LinkedHashSet

/**
 * Class to handle camera frames to detect and recognize European Health Insurance Cards as well as German electronic Health Care Cards (eGK).
 */
@Deprecated("Use GenericDocumentRecognizerFrameHandler instead.")
class HealthInsuranceCardScannerFrameHandler : FrameHandler() {

    private lateinit var sapManager: SapManager
    private lateinit var logger: Logger
    private lateinit var scanner: HealthInsuranceCardScanner
    private lateinit var resultHandlers : LinkedHashSet<ResultHandler>

    /**
     * Only one frame is handled at a time per handler instance.
     */
    @Synchronized
    override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()

        // The license is checked before any recognition. The failure still goes to the handlers,
        // but this returns false whatever they answer.
        if (!sapManager.checkFeature(SdkFeature.EHICRecognition)) {
            val result = FrameHandlerResult.Failure(SdkLicenseError(this.sapManager.getLicenseInfo().licenseStatusMessage))
            processResult {
                synchronized(resultHandlers) {
                    // Non-short-circuit `or` makes every handler receive the result, even after
                    // one has returned true.
                    resultHandlers.fold(false) { acc, resultHandler -> acc or resultHandler.handleResult(result) }
                }
            }
            return false
        }

        // first try to recognize within the finder rect
        var health = previewFrame.finderRect?.let { scanner.recognizeInFinder(previewFrame.frameData, previewFrame.width, previewFrame.height, previewFrame.frameOrientation, it) }

        // else search the whole image
        if (previewFrame.finderRect == null || health == null) {
            // Runs a second, whole-frame pass when there is no finder or the finder pass found
            // nothing, so a frame may cost two recognitions.
            health = scanner.recognize(previewFrame.frameData, previewFrame.width, previewFrame.height, previewFrame.frameOrientation)
        }

        // Reported as Success even when both passes returned null.
        val result = FrameHandlerResult.Success(health)

        return processResult {
            synchronized(resultHandlers) {
                resultHandlers.fold(false) { acc, resultHandler -> acc or resultHandler.handleResult(result) }
            }
        }
    }

    companion object

    /**
     * Gets notified about the recognition result of every handled frame.
     */
    interface ResultHandler : BaseResultHandler<EhicRecognitionResult?, SdkLicenseError>

    /**
     * Abstract class to implement for your own result handlers.
     */
    abstract class HealthInsuranceCardScannerResultHandler : ResultHandler
}

/*
 * Runs preview frames through a VinScanner and passes each outcome to all registered result
 * handlers. A frame first has to pass a license check for the text-line feature. A failed check
 * reports a failure and stops frame handling, and a non-null scan result is reported as a success.
 * Reports go through a FrameResultNotifier handed to processResult, and the Boolean that
 * processResult returns decides whether handling continues.
 */
package io.gallero.sdk.vin

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult

internal class VinScannerFrameHandler : FrameHandler() {

    interface ResultHandler : BaseResultHandler<VinScanResult, SdkLicenseError>

    abstract class TextRecognitionScannerResultHandler : ResultHandler

    /**
     * These must be assigned before the first handleFrame call, because reading an unset lateinit
     * property throws.
     */
    private lateinit var resultHandlers: Set<ResultHandler>
    private lateinit var scanner: VinScanner
    private lateinit var sapManager: SapManager

    /**
     * Synchronized so that frames arriving from different threads are checked, scanned and
     * reported one at a time.
     */
    @Synchronized override fun handleFrame(previewFrame: Frame): Boolean {
        if (!sapManager.checkFeature(SdkFeature.TextLineRecognition)) {
            val result: FrameHandlerResult<VinScanResult, SdkLicenseError> =
                FrameHandlerResult.Failure(SdkLicenseError(sapManager.getLicenseInfo().licenseStatusMessage))
            processResult(FrameResultNotifier(this, result))
            return false
        }

        // Stays true when the scanner finds nothing, so empty frames never stop handling.
        var shouldKeepRunning = true
        val scanResult = scanner.scanFrame(
            previewFrame.frameData,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation,
            previewFrame.finderRect
        )
        if (null != scanResult) {
            val result: FrameHandlerResult<VinScanResult, SdkLicenseError> = FrameHandlerResult.Success(scanResult)
            shouldKeepRunning = processResult(FrameResultNotifier(this, result))
        }
        return shouldKeepRunning
    }

    private class FrameResultNotifier(
            private val frameHandler: VinScannerFrameHandler,
            private val result: FrameHandlerResult<VinScanResult, SdkLicenseError>
    ) : () -> Boolean {

        override fun invoke(): Boolean {
            // Starts false and uses the non-short-circuit or, so every handler is called. Handling
            // continues if any handler asks for it, and with no handlers it stops. The loop locks
            // on the handler set itself.
            var shouldKeepRunning = false
            synchronized(frameHandler.resultHandlers) {
                for (resultHandler in frameHandler.resultHandlers) {
                    shouldKeepRunning = shouldKeepRunning or resultHandler.handleResult(result)
                }
            }
            return shouldKeepRunning
        }
    }

    companion object
}

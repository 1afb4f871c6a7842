package io.gallero.sdk.licenseplate

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import javax.inject.Inject

/**
 * The license plate scanning camera frame handler.
 */
public class LicensePlateScannerFrameHandler : FrameHandler() {

    @Inject
    internal lateinit var scanner: LicensePlateScanner

    @Inject
    internal lateinit var resultHandlers: Set<ResultHandler>

    @Inject
    internal lateinit var sapManager: SapManager

    /**
     * Synchronized, so one handler instance scans a single frame at a time.
     */
    @Synchronized
    override fun handleFrame(previewFrame: Frame): Boolean {
        // SAP check
        if (!sapManager.checkFeature(SdkFeature.FeatureLicensePlateScanning)) {
            val result = FrameHandlerResult.Failure(SdkLicenseError(sapManager.licenseInfo.licenseStatusMessage))
            processResult {
                synchronized(resultHandlers) {
                    // Kotlin's `or` does not short-circuit, so every handler receives the result;
                    // the fold is true if any handler returned true.
                    resultHandlers.fold(false) { acc, resultHandler -> acc or resultHandler.handleResult(result) }
                }
            }
            // A failed license check notifies the handlers and then returns false without
            // scanning.
            return false
        }

        // A null scan result returns true and notifies no handler.
        return scanner.scan(
            previewFrame.frameData,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation,
            previewFrame.finderRect
        )?.let { data ->
            val result = FrameHandlerResult.Success(data)
            processResult {
                synchronized(resultHandlers) {
                    resultHandlers.fold(false) { acc, resultHandler -> acc or resultHandler.handleResult(result) }
                }
            }
        } ?: true
    }

    public companion object

    /**
     * An abstract class to extend with your own interface implementations
     * in order to customize the expected behavior in case of a scanning result produced.
     */
    public abstract class LicensePlateScannerResultHandler : ResultHandler


    /**
     * The callback to be implemented and provided to the scanning processor
     * in order to control the logic which is executed after a license plate result can be received;
     * additionally a license error can occur while processing.
     */
    public interface ResultHandler : BaseResultHandler<LicensePlateScanResult, SdkLicenseError>
}

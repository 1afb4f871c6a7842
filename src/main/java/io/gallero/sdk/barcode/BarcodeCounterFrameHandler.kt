package io.gallero.sdk.barcode

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.util.log.Logger

/**
 * Frame handler to detect and count batches of barcodes.
 * Passes a {@link BarcodeScanningResult} to the registered ResultHandlers
 * for each handled frame.
 */
open class BarcodeCounterFrameHandler : FrameHandler() {

    /**
     * Handler which would receive the barcode detection result.
     */
    private var resultHandler: ResultHandler? = null

    /**
     * Registry of barcode result handlers which receive the barcode detection result.
     */
    protected lateinit var resultHandlers: LinkedHashSet<ResultHandler>
    private lateinit var detector: GalleroBarcodeDetector
    private lateinit var sapManager: SapManager
    private lateinit var logger: Logger
    private var filter: IBarcodeFilter? = null
    private var enabled: Boolean = false

    /**
     * Null or barcode-less results become null. With no filter the result passes as is; with a
     * filter, only accepted items are kept, which may be none.
     */
    private fun applyFilter(result: BarcodeScanningResult?): BarcodeScanningResult? {
        if (result != null && result.barcodeItems.isNotEmpty())
            return filter?.let { filter -> BarcodeScanningResult(result.barcodeItems.filter(filter::accept), result.timestamp, result.previewFrame) } ?: result
        return null
    }

    private fun detect(frame: Frame): BarcodeScanningResult? {
        return if (frame.finderRect == null) detector.detectFrameWithFlag(
                frame.frameData,
                frame.width, frame.height, frame.frameOrientation, null, false
            )
            else detector.detectFrameWithFlag(
                frame.frameData,
                frame.width, frame.height, frame.frameOrientation, frame.finderRect, false
            )
    }

    /**
     * The single resultHandler is called first and its return value is ignored. processed is true
     * if any registered handler returned true. `or` does not short-circuit, so every handler is
     * still called.
     */
    private fun notifyHandlers(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>): Boolean {
        var processed = false
        synchronized(resultHandlers) {
            resultHandler?.handleResult(result)
            resultHandlers.forEach { processed = processed or it.handleResult(result) }
        }
        return processed
    }

    /**
     * Synchronized, and disables itself before any work, so even a frame that fails the license
     * check uses up the single enabled pass.
     */
    @Synchronized override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()
        // Only one frame is handled until the handler is enabled again
        setEnabled(false)

        if (!sapManager.checkFeature(SdkFeature.Barcode)) {
            notifyHandlers(FrameHandlerResult.Failure(SdkLicenseError(sapManager.licenseInfo.licenseStatusMessage)))
            return false
        }

        val result = applyFilter(detect(previewFrame))
        // When nothing was detected, handlers still receive an empty result as a Success.
        return notifyHandlers(FrameHandlerResult.Success<BarcodeScanningResult>(result ?: BarcodeScanningResult(emptyList())))
    }

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Handler which will receive the barcode detection result.
     */
    abstract class BarcodeCounterResultHandler : ResultHandler

    companion object {
    }

    fun interface ResultHandler : BaseResultHandler<BarcodeScanningResult, SdkLicenseError>
}

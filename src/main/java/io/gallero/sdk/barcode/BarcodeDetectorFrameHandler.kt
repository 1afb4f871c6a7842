package io.gallero.sdk.barcode

import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.util.log.LoggerProvider

/**
 * Frame handler to detect barcodes.
 * Passes a {@link BarcodeScanningResult} to the registered ResultHandlers
 * for each handled frame.
 */
open class BarcodeDetectorFrameHandler(private val barcodeDetector: GalleroBarcodeDetector) : FrameHandler() {

    /**
     * Registry of barcode result handlers. An arbitrary amount of handlers
     * could be registered dynamically via #addResultHandler to receive the
     * barcode detection result.
     */
    private val resultHandlers = LinkedHashSet<ResultHandler>()

    private val sapManager = SapSingleton.getManager()
    private val logger = LoggerProvider.logger

    /**
     * Started only when a frame still has barcodes after filtering. While it is active,
     * handleFrame drops frames without calling any handler.
     */
    private val debouncer = SuccessFrameDebouncer(DEBOUNCE_INTERVAL)

    /**
     * Read on every frame. Null means all items pass.
     */
    private var filter : IBarcodeFilter? = null

    private var enabled = true

    private fun applyFilter(result: BarcodeScanningResult?): BarcodeScanningResult? {
        if (result != null && result.barcodeItems.isNotEmpty())
            return filter?.let { filter -> BarcodeScanningResult(result.barcodeItems.filter(filter::accept), result.timestamp, result.previewFrame) } ?: result
        return null
    }

    private fun detect(frame: Frame): BarcodeScanningResult? {
        return if (frame.finderRect == null) barcodeDetector.detectFrame(
                frame.frameData,
                frame.width, frame.height, frame.frameOrientation
            )
            else barcodeDetector.detectFrameInRect(
                frame.frameData,
                frame.width, frame.height, frame.frameOrientation, frame.finderRect
            )
    }

    /**
     * Adds unique result handler to the handlers registry
     *
     * @param handler [BarcodeDetectorFrameHandler.ResultHandler]
     */
    fun addResultHandler(handler: ResultHandler) {
        // LinkedHashSet calls handlers in registration order and ignores a second add of the same
        // handler.
        synchronized(resultHandlers) { resultHandlers += handler }
    }

    /**
     * Removes result handler from the handlers registry
     *
     * @param handler [BarcodeDetectorFrameHandler.ResultHandler]
     */
    fun removeResultHandler(handler: ResultHandler) {
        synchronized(resultHandlers) { resultHandlers -= handler }
    }

    /**
     * Set up a barcode filter to be used to filter out results. Provide null to disable.
     *
     * @param filter [IBarcodeFilter] or null to disable filtering.
     */
    fun setFilter(filter: IBarcodeFilter?) {
        this.filter = filter
    }

    /**
     * Sets up the debounce interval value.
     *
     * @see SuccessFrameDebouncer
     */
    fun setDebounceInterval(value: Long) {
        debouncer.setInterval(value)
        debouncer.reset()
    }

    @Synchronized override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()
        // Frames are skipped while the debouncer is active after a detection with barcodes
        if (debouncer.isActive) return false

        // A license failure is sent to handlers as a Failure, but the method returns false
        // regardless and the debouncer is not started.
        if (!sapManager.checkFeature(SdkFeature.Barcode)) {
            val failure = FrameHandlerResult.Failure<SdkLicenseError>(SdkLicenseError(sapManager.licenseInfo.licenseStatusMessage))
            processResult {
                var processed = false
                synchronized(resultHandlers) {
                    // `or` does not short-circuit, so each handler is called even after one
                    // returns true.
                    resultHandlers.forEach { processed = processed or it.handleResult(failure) }
                }
                processed
            }
            return false
        }

        val result = applyFilter(detect(previewFrame))

        // Checked again because the filter may remove every item. An empty or null result leaves
        // the debouncer idle, so the next frame is scanned.
        if (result != null && result.barcodeItems.isNotEmpty()) {
            debouncer.start()
        }

        // When nothing was detected, handlers still get an empty result wrapped in Success.
        val success = FrameHandlerResult.Success<BarcodeScanningResult>(result ?: BarcodeScanningResult(emptyList()))
        return processResult {
            var processed = false
            synchronized(resultHandlers) {
                resultHandlers.forEach { processed = processed or it.handleResult(success) }
            }
            processed
        }
    }

    /**
     * Handler which will receive the barcode detection result.
     */
    abstract class BarcodeDetectorResultHandler : ResultHandler

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        const val DEBOUNCE_INTERVAL = 10_000L
    }

    fun interface ResultHandler : BaseResultHandler<BarcodeScanningResult, SdkLicenseError>
}

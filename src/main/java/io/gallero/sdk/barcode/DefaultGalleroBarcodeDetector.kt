/*
 * Runs barcode detection on JPEG bytes or NV21 camera frames through a core scanner, then converts
 * its result into SDK entities. Every detect path first checks the enabled flag and the Barcode
 * feature, returning null if either blocks. All three frame methods end in detectFrameWithFlag.
 * The config is shared state: setConfig pushes it to the scanner and keeps a copy. That copy
 * drives the document-format filter and the choice to attach a preview bitmap.
 */
package io.gallero.sdk.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import io.gallero.barcodescanner.BarcodeScanner
import io.gallero.barcodescanner.model.BarcodeItem
import io.gallero.barcodescanner.model.BarcodeScannerResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.ResultPoint
import io.gallero.sdk.barcode.entity.toBarcodeFormat
import io.gallero.sdk.barcode.entity.toBarcodeMetadataKey
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.util.PreviewImageUtil
import io.gallero.sdk.util.log.LoggerProvider
import java.util.concurrent.atomic.AtomicBoolean

internal class DefaultGalleroBarcodeDetector : GalleroBarcodeDetector {

    private val logger = LoggerProvider.logger

    private var config = BarcodeScannerConfig()
    private val enabled = AtomicBoolean(true)

    /**
     * Starts from a default config; setConfig replaces it later.
     */
    private val scanner = BarcodeScanner(config.toBarcodeScannerConfig())
    private val sapManager: SapManager = SapSingleton.getManager()

    override fun setConfig(config: BarcodeScannerConfig) {
        // The scanner is updated before the local copy, so the two can differ briefly during a
        // concurrent detection.
        scanner.setConfig(config.toBarcodeScannerConfig())
        this.config = config
    }

    override fun detectJpeg(jpeg: ByteArray, rotation: Int): BarcodeScanningResult? {
        // no detection while the detector is disabled
        if (enabled.compareAndSet(false, false)) return null
        // A failed feature check returns the same null as an empty result, so callers cannot tell
        // the two apart.
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null
        val result = scanner.detectFromJpeg(jpeg, rotation)
        // The decode lambda runs only when items remain and saveCameraPreviewFrame is set, so the
        // JPEG is decoded at most once.
        return result.toScanningResult { BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) }
    }

    override fun detectFrame(nv21: ByteArray, width: Int, height: Int, rotation: Int): BarcodeScanningResult? {
        return detectFrameInRect(nv21, width, height, rotation, null)
    }

    override fun detectFrameInRect(nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?): BarcodeScanningResult? {
        // Frames without an explicit flag always pass true.
        return detectFrameWithFlag(nv21, width, height, rotation, rect, true)
    }

    override fun detectFrameWithFlag(nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?, flag: Boolean): BarcodeScanningResult? {
        // no detection while the detector is disabled
        if (enabled.compareAndSet(false, false)) return null
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null
        // A non-null rect limits scanning to that region; null scans the whole frame.
        val result = if (rect != null) {
            scanner.detectFromNv21InRect(nv21, rect, width, height, rotation, flag)
        } else {
            scanner.detectFromNv21(nv21, width, height, rotation, flag)
        }
        // The preview bitmap is built from the NV21 data with the same rotation used for
        // detection.
        return result.toScanningResult { PreviewImageUtil.toBitmap(nv21, width, height, rotation) }
    }

    private fun BarcodeScannerResult?.toScanningResult(bitmapSupplier: () -> Bitmap): BarcodeScanningResult? {
        // A null result and an unsuccessful result are treated alike.
        if (this == null || !success) return null

        val filteredBarcodes = detectedBarcodes.filter { it.matchesFormats() }
        val items = filteredBarcodes.map {
            io.gallero.sdk.barcode.entity.BarcodeItem(
                it.rawString,
                it.rawBytes,
                it.pointsList.map { p -> ResultPoint(p.x, p.y) }.toTypedArray(),
                it.type.toBarcodeFormat(),
                it.parsedDocument,
                null,
                it.image,
                it.metadata.mapKeys { (k, _) -> k.toBarcodeMetadataKey() },
            )
        }
        // A successful scan whose barcodes are all filtered out is reported as null, not as an
        // empty result.
        if (items.isEmpty()) return null
        return if (config.saveCameraPreviewFrame) {
            BarcodeScanningResult(items, previewFrame = bitmapSupplier())
        } else {
            BarcodeScanningResult(items)
        }
    }

    /**
     * An empty accepted list keeps every barcode. Otherwise enum names are compared: if ID_CARD is
     * accepted, a barcode with no parsed document yields a null name and is dropped.
     */
    private fun BarcodeItem.matchesFormats() = when {
        config.acceptedDocumentFormats.isEmpty() -> true
        else -> config.acceptedDocumentFormats.any { it.name == this.parsedDocument?.type?.name }
    }

}

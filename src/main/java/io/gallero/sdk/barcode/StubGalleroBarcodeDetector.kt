/*
 * Implements the detector contract without ever detecting anything. Each detect method only runs
 * the Barcode feature check when a SapManager was supplied, and always returns null.
 */
package io.gallero.sdk.barcode

import android.graphics.Rect
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

internal class StubGalleroBarcodeDetector(private val sapManager: SapManager?) : GalleroBarcodeDetector {

    override fun detectJpeg(jpeg: ByteArray, rotation: Int): BarcodeScanningResult? {
        // The check's result is ignored; with a null manager nothing is called, and null is
        // returned either way.
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun detectFrameWithFlag(nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?, flag: Boolean): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    /**
     * The config is discarded, so it has no effect on later calls.
     */
    override fun setConfig(config: BarcodeScannerConfig) {}

    override fun detectFrameInRect(nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun detectFrame(nv21: ByteArray, width: Int, height: Int, rotation: Int): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }
}

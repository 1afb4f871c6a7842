/*
 * Defines barcode detection on JPEG images or NV21 camera frames, with optional rectangle limits
 * and a flag passed to the scanner. A null result means nothing to report. setConfig governs later
 * detections.
 */
package io.gallero.sdk.barcode

import android.graphics.Rect
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

interface GalleroBarcodeDetector {
    fun detectJpeg(jpeg: ByteArray, rotation: Int): BarcodeScanningResult?
    fun detectFrame(nv21: ByteArray, width: Int, height: Int, rotation: Int): BarcodeScanningResult?
    fun detectFrameInRect(nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?): BarcodeScanningResult?
    fun detectFrameWithFlag(nv21: ByteArray, width: Int, height: Int, rotation: Int, rect: Rect?, flag: Boolean): BarcodeScanningResult?

    fun setConfig(config: BarcodeScannerConfig)
}

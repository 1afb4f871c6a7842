/*
 * Runs one bitmap scan per timestamp: prepareScan for that time, then detectBitmap on the bitmap
 * with the rotation passed through convertRotation.
 */
package io.gallero.barcodescanner

import android.graphics.Bitmap

import io.gallero.barcodescanner.model.BarcodeScannerResult

internal class ScanBitmapLambda protected constructor() : Function1<Long, BarcodeScannerResult?> {
    /**
     * Set scanner and bitmap before invoking, because reading an unassigned lateinit property
     * throws.
     */
    public lateinit var scanner: BarcodeScanner
    public lateinit var bitmap: Bitmap
    public var rotation: Int = 0

        fun scanBitmap(time: Long): BarcodeScannerResult? {
            scanner.prepareScan(time)
            return scanner.detectBitmap(time, bitmap, scanner.convertRotation(rotation))
    }

    override fun invoke(p1: Long): BarcodeScannerResult? {
        return scanBitmap(p1)
    }
}

/*
 * Runs one scan of a raw byte buffer per timestamp: prepareScan for that time, then detectBytes
 * with the buffer, its width and height, and the converted rotation.
 */
package io.gallero.barcodescanner

import io.gallero.barcodescanner.model.BarcodeScannerResult

internal class ScanBytesLambda protected constructor() : Function1<Long, BarcodeScannerResult?> {
    /**
     * Assign scanner and data before invoking, because reading an unassigned lateinit property
     * throws.
     */
    public lateinit var scanner: BarcodeScanner
    public lateinit var data: ByteArray
    public var width: Int = 0
    public var height: Int = 0
    public var rotation: Int = 0

        fun scanBytes(time: Long): BarcodeScannerResult? {
            scanner.prepareScan(time)
            return scanner.detectBytes(time, data, width, height, scanner.convertRotation(rotation))

    }

    override fun invoke(p1: Long): BarcodeScannerResult? {
        return scanBytes(p1)
    }
}

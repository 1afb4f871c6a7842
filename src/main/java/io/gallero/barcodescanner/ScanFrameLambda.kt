/*
 * Runs one scan per timestamp with inputs fixed at construction. frameMode picks prepareFrame over
 * prepareScan and is also passed to detectFrame, so the preparation and the detection in this
 * class always use the same mode.
 */
package io.gallero.barcodescanner

import io.gallero.barcodescanner.model.BarcodeScannerResult

internal class ScanFrameLambda(
    val frameMode: Boolean,
    val scanner: BarcodeScanner,
    val data: ByteArray,
    val width: Int,
    val height: Int,
    val rotation: Int,
) : Function1<Long, BarcodeScannerResult?> {
        fun scanFrame(time: Long): BarcodeScannerResult? {
            if (frameMode) {
                scanner.prepareFrame(time)
            } else {
                scanner.prepareScan(time)
            }

            return scanner.detectFrame(time, data, width, height, scanner.convertRotation(rotation), frameMode)
    }

    override fun invoke(p1: Long): BarcodeScannerResult? {
        return scanFrame(p1)
    }
}

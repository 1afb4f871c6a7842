/*
 * Runs a scan of one rectangle of the image per timestamp, choosing the preparation by frameMode
 * and passing frameMode on to detectRect. The rectangle is copied into a RectF, transformed only
 * when needsRotation is set, and then truncated back to integer bounds.
 */
package io.gallero.barcodescanner

import android.graphics.Rect
import android.graphics.RectF

import io.gallero.barcodescanner.model.BarcodeScannerResult

internal class ScanRectLambda(
    val frameMode: Boolean,
    val scanner: BarcodeScanner,
    val rect: Rect,
    val rotation: Int,
    val height: Int,
    val width: Int,
    val data: ByteArray,
) : Function1<Long, BarcodeScannerResult?> {
        fun scanRect(time: Long): BarcodeScannerResult? {
            if (frameMode) {
                scanner.prepareFrame(time)
            } else {
                scanner.prepareScan(time)
            }

            val floatRect = RectF(rect)
            // transformRect gets height before width. detectRect reads its bounds only from
            // floatRect, so any change transformRect makes there carries through.
            if (scanner.needsRotation) {
                scanner.transformRect(rotation, height, width, floatRect)
            }

            // toInt truncates toward zero. For example, left 10.7, top 20, right 111.2 and bottom
            // 70 give left 10, top 20, width 100 and height 50.
            return scanner.detectRect(
                time,
                data,
                width,
                height,
                floatRect.left.toInt(),
                floatRect.top.toInt(),
                floatRect.width().toInt(),
                floatRect.height().toInt(),
                scanner.convertRotation(rotation),
                frameMode
            )
    }

    override fun invoke(p1: Long): BarcodeScannerResult? {
        return scanRect(p1)
    }
}

/*
 * Contract for scanning one NV21 frame with an optional finder rectangle.
 */
package io.gallero.sdk.vin

import android.graphics.Rect

interface VinScanner {
    fun scanFrame(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect?): VinScanResult?
}

/*
 * Implements VinScanner without scanning anything, so every frame yields null.
 */
package io.gallero.sdk.vin

import android.graphics.Rect

class StubVinScanner : VinScanner {
    override fun scanFrame(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?
    ): VinScanResult? {
        return null
    }

}

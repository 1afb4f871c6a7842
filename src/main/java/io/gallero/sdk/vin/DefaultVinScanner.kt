/*
 * Adapts the native scanner to the VinScanner interface: each NV21 frame is passed through
 * unchanged, and the native text, confidence and validation flag are copied into a VinScanResult,
 * with null staying null.
 */
package io.gallero.sdk.vin

import android.graphics.Rect
import io.gallero.vin.NativeVinScanner

class DefaultVinScanner : VinScanner {
    private var nativeScanner = NativeVinScanner()

    var frameStep: Int = 2
    var maxAttempts: Int = 3

    override fun scanFrame(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect?): VinScanResult? {
        val result = nativeScanner.scanNv21(nv21, width, height, frameOrientation, finderRect)
        return result?.let {
            VinScanResult(it.rawString, it.confidenceValue, it.validationSuccessful)
        }
    }
}

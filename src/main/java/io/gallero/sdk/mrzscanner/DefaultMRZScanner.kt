/*
 * Implements MRZScanner by forwarding each call to a single MRZRecognizer created with the
 * scanner, passing the NV21 frame bytes, size and rotation in degrees through unchanged.
 */
package io.gallero.sdk.mrzscanner

import android.graphics.Rect
import io.gallero.mrzscanner.MRZRecognizer
import io.gallero.mrzscanner.model.MRZGenericDocument

class DefaultMRZScanner : MRZScanner {

    private val recognizer = MRZRecognizer()

    override fun recognize(data: ByteArray?, width: Int, height: Int, orientation: Int): MRZGenericDocument? =
        recognizer.recognizeNv21(
            imageData = data, imageWidth = width, imageHeight = height, imageOrientationDegrees = orientation,
        )

    /**
     * Searches only the finder area, and strict is passed on as the recognizer's detectMRZ flag.
     */
    override fun recognizeInRect(
        data: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        strict: Boolean
    ): MRZGenericDocument? =
        recognizer.recognizeNv21InArea(
            imageData = data, imageWidth = width, imageHeight = height, imageOrientationDegrees = orientation, area = finderRect, detectMRZ = strict
        )

}

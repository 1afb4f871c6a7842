/*
 * Declares MRZ recognition on raw frame bytes, over the whole frame or within a finder rectangle,
 * where a null result means no document.
 */
package io.gallero.sdk.mrzscanner

import android.graphics.Rect
import io.gallero.mrzscanner.model.MRZGenericDocument

interface MRZScanner {
    fun recognize(data: ByteArray?, width: Int, height: Int, orientation: Int): MRZGenericDocument?
    fun recognizeInRect(
        data: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        strict: Boolean
    ): MRZGenericDocument?
}

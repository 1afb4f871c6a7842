/*
 * Recognizer that finds nothing: recognize always returns null, so the frame handler using it
 * sends no success results.
 */
package io.gallero.sdk.generictext

import android.graphics.Rect

class StubGenericTextRecognizer : GenericTextRecognizer {

    override fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?,
    ): GenericTextRecognitionResult? = null
}

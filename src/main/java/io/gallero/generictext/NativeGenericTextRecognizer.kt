package io.gallero.generictext

import android.graphics.Rect

/**
 * Stand-in for the SDK's native generic text engine, which this build does not have (no native
 * method is declared for it): it recognizes no text in any frame.
 */
class NativeGenericTextRecognizer {

    fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?): NativeGenericTextResult? = null
}

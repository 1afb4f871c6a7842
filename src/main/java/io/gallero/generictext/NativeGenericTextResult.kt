package io.gallero.generictext

import android.graphics.Rect

/**
 * The text [NativeGenericTextRecognizer] read in one frame, with its words; word rects are
 * relative to the scanned region.
 */
data class NativeGenericTextResult(
    val rawString: String,
    val confidenceValue: Double,
    val listOfWords: List<Word>,
    val validationSuccessful: Boolean
) {
    data class Word(
        val text: String,
        val confidenceValue: Double,
        val rect: Rect
    )
}

/*
 * Runs native text recognition on an NV21 frame and turns the native output into a parcelable
 * result. Its word boxes are moved from finder-relative to full-frame coordinates. When no finder
 * rect is given, the whole frame is used as the origin, so the word rects keep their values.
 */
package io.gallero.sdk.generictext

import android.graphics.Rect
import io.gallero.generictext.NativeGenericTextRecognizer

internal class DefaultGenericTextRecognizer : GenericTextRecognizer {

    private val recognizer = NativeGenericTextRecognizer()

    var minWordLength: Int = 2

    var maxWordLength: Int = 3

    var allowedCharacters: Set<Char> = emptySet()

    override fun recognize(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect?): GenericTextRecognitionResult? {
        val rawResult = recognizer.scanNv21(nv21, width, height, frameOrientation, finderRect)

        // Example: a finder at left 100, top 200 and a word rect (10, 5, 60, 25) give (110, 205,
        // 160, 225). With no finder the origin is (0, 0).
        val rect = finderRect ?: Rect(0, 0, width, height)

        // A null native result returns null and builds no result object.
        return rawResult?.let {
            GenericTextRecognitionResult(
                rawText = it.rawString,
                confidenceValue = it.confidenceValue,
                wordBoxes = it.listOfWords.map { word ->
                    // Word rects are relative to the finder rect; shift them into frame coordinates.
                    GenericTextWordBox(
                        word = word.text,
                        confidenceValue = word.confidenceValue,
                        boundingRect = Rect(
                            word.rect.left + rect.left,
                            word.rect.top + rect.top,
                            word.rect.right + rect.left,
                            word.rect.bottom + rect.top,
                        )
                    )
                },
                validationSuccessful = it.validationSuccessful,
            )
        }
    }

}

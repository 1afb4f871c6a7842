/*
 * Passes a given core pointer with the stored bitmap and orientation to runRecognizeBitmap; set
 * recognizer and bitmap before invoking.
 */
package io.gallero.check

import android.graphics.Bitmap
import io.gallero.check.model.Result

class RecognizeBitmapLambda: (Long) -> Result? {
    lateinit var recognizer: CheckRecognizer
    lateinit var bitmap: Bitmap
    var orientation = 0

    override fun invoke(coreInstancePtr: Long) = recognizer.runRecognizeBitmap(coreInstancePtr, bitmap, orientation)
}

/*
 * Forwards a given core pointer with the stored JPEG bytes and orientation to runRecognizeJpeg;
 * set both lateinit fields first.
 */
package io.gallero.check

import io.gallero.check.model.Result

class RecognizeJpegLambda: (Long) -> Result? {
    lateinit var recognizer: CheckRecognizer
    lateinit var jpeg: ByteArray
    var orientation = 0

    override fun invoke(coreInstancePtr: Long) = recognizer.runRecognizeJpeg(coreInstancePtr, jpeg, orientation)
}

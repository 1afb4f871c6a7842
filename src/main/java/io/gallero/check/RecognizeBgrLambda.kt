/*
 * Forwards a given core pointer, plus the stored BGR bytes, size and orientation, to
 * runRecognizeBgr; recognizer and bgr must be set before invoking.
 */
package io.gallero.check

import io.gallero.check.model.Result

class RecognizeBgrLambda: (Long) -> Result? {
    lateinit var recognizer: CheckRecognizer
    lateinit var bgr: ByteArray
    var width = 0
    var height = 0
    var orientation = 0

    fun runRecognizeBgr(coreInstancePtr: Long) = recognizer.runRecognizeBgr(coreInstancePtr, bgr, width, height, orientation)

    override fun invoke(coreInstancePtr: Long) = runRecognizeBgr(coreInstancePtr)
}

/*
 * Implements both scanner calls by passing the NV21 bytes and frame geometry to a single
 * EhicRecognizer, which lives as long as this instance.
 */
package io.gallero.sdk.hicscanner

import android.graphics.Rect
import io.gallero.ehicscanner.EhicRecognizer
import io.gallero.ehicscanner.model.EhicRecognitionResult

/**
 * Default implementation for the [HealthInsuranceCardScanner] interface.
 */
class DefaultHealthInsuranceCardScanner : HealthInsuranceCardScanner {

    private val recognizer = EhicRecognizer()

    override fun recognizeInFinder(
        image: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect
    ): EhicRecognitionResult? {
        // The recognizer takes finderRect before orientation, the reverse of this method's
        // parameter order.
        return recognizer.recognizeNv21InArea(image, width, height, finderRect, orientation)
    }

    override fun recognize(
        image: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): EhicRecognitionResult? {
        return recognizer.recognizeNv21(image, width, height, orientation)
    }
}

package io.gallero.sdk.check

import android.graphics.Rect
import io.gallero.sdk.check.entity.CheckRecognizerResult

/**
 * Orientation is in degrees. DefaultCheckRecognizer treats 90 and 270 as swapping width and
 * height. A null result means no check result was produced, and StubCheckRecognizer always returns
 * null.
 */
interface CheckRecognizer {
    /**
     * Recognizes a check in finder rectangle.
     *
     * @param nv21
     *   Input image data in NV21 format.
     * @param width
     *   Width of input image.
     * @param height
     *   Height of input image.
     * @param orientation
     *   Orientation of input image.
     * @param finderRect
     *   Finder rectangle.
     * @param returnImage
     *   Whether to return resulting image.
     *
     * @return
     *   Result of processing or null.
     */
    fun recognizeInFinder(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        returnImage: Boolean,
    ): CheckRecognizerResult?

    /**
     * Recognizes a check.
     *
     * @param nv21
     *   Input image data in NV21 format.
     * @param width
     *   Width of input image.
     * @param height
     *   Height of input image.
     * @param orientation
     *   Orientation of input image.
     * @param returnImage
     *   Whether to return resulting image.
     *
     * @return
     *   Result of processing or null.
     */
    fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnImage: Boolean,
    ): CheckRecognizerResult?
}

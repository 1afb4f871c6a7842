package io.gallero.sdk.generictext

import android.graphics.Rect

/**
 * Recognizes line of text within a frame of an image or a picture.
 */
public interface GenericTextRecognizer {

    /**
     * Recognizes line of text in the NV21 image.
     * @param nv21 image to analyze
     * @param width image width in pixels
     * @param height image height in pixels
     * @param frameOrientation the image's orientation
     * @return the recognition result
     */
    public fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?,
    ): GenericTextRecognitionResult?

    public interface CleanRecognitionResultCallback

    public interface GenericTextValidationCallback
}

package io.gallero.sdk.hicscanner

import android.graphics.Rect
import io.gallero.ehicscanner.model.EhicRecognitionResult

/**
 * Interface to implement for a HIC (Health Insurance Card) scanner to be used by the SDK.
 */
@Deprecated("Use GenericDocumentRecognizer instead.")
interface HealthInsuranceCardScanner {

    /**
     * Recognizes EHIC/eGK data in the given [NV21 frame][image].
     * The recognition process gets restricted to the given [finderRect], but not guaranteed.
     *
     * @param image  The YUV frame data in NV21 format in bytes of the image that needs to be scanned for the health insurance card data.
     * @param width  The width of the image in pixels.
     * @param height The height of the image in pixels.
     * @param orientation The frame orientation.
     * @param finderRect The finder rectangle in the coordinate system of the frame data.
     *
     * @return [EhicRecognitionResult] or null if recognition failed or no card was detected.
     */
    fun recognizeInFinder(
        image: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect
    ): EhicRecognitionResult?

    /**
     * Recognizes HIC data in the given [NV21 frame][image] without any restrictions to where the health insurance card lies
     * in the picture / frame.
     *
     * @param image  The YUV frame data in NV21 format in bytes of the image that needs to be scanned for the health insurance card data.
     * @param width  The width of the image in pixels.
     * @param height The height of the image in pixels.
     * @param orientation The frame orientation.
     *
     * @return The EHIC result object if a card was found, null else.
     */
    fun recognize(
        image: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): EhicRecognitionResult?
}

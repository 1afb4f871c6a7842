package io.gallero.ehicscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.core.SelfDisposable
import io.gallero.ehicscanner.model.EhicCountryType
import io.gallero.ehicscanner.model.EhicRecognitionResult

/**
 * EhicRecognizer is a class for extracting textual data from EHIC card document.
 */
class EhicRecognizer : SelfDisposable() {
    /**
     * Parameters applied to the native recognizer when it is created
     */
    private var parameters = EhicRecognizerParameters()

    /**
     * The native instance receives parameters only here, once per creation. It keeps them until it
     * is disposed and recreated.
     */
    override fun ctor(): Long {
        val ptr = ctorNative()

        setLiveDetectionParameters(
            ptr,
            parameters.acceptedCountries,
            parameters.minBirthYear,
            parameters.maxBirthYear,
            parameters.minExpirationYear,
            parameters.maxExpirationYear,
            parameters.maxCountryDetectionAttempts,
            parameters.maxAccumulatedFrameCount,
            parameters.minEqualFrameCount
        )

        return ptr
    }

    /**
     * Detects an EHIC document region in a NV21 pixel data as well as recognizes
     * the text on this document.
     *
     * @param nv21        a `ByteArray` containing image NV21 pixel data
     * @param width       target image width
     * @param height      target image height
     * @param orientation image orientation
     */
    fun recognizeNv21(
        nv21: ByteArray, width: Int, height: Int, orientation: Int
    ): EhicRecognitionResult? = runDisposing {
        // Each call reschedules disposal, so a steady stream of frames keeps one native instance
        // alive. After 5000 ms without a call it is freed, and the next frame starts a new one.
        detectAndRecognize(it, nv21, width, height, orientation)
    }

    private external fun ctorNative(): Long

    /**
     * Detects an EHIC document region in a NV21 pixel data as well as recognizes
     * the text on this document, looking only at the given area of the image.
     *
     * @param nv21        a `ByteArray` containing image NV21 pixel data
     * @param width       target image width
     * @param height      target image height
     * @param areaRect    area of the image to analyze
     * @param orientation image orientation
     */
    fun recognizeNv21InArea(
        nv21: ByteArray, width: Int, height: Int, areaRect: Rect, orientation: Int
    ): EhicRecognitionResult? = runDisposing {
        // The Rect is passed as left, top, width and height. For example, Rect(100, 50, 400, 250)
        // becomes 100, 50, 300, 200.
        detectAndRecognizeInArea(
            it, nv21, width, height, areaRect.left, areaRect.top, areaRect.width(), areaRect.height(), orientation
        )
    }

    private external fun detectAndRecognizeBitmap(
        nativePtr: Long, image: Bitmap, orientation: Int
    ): EhicRecognitionResult

    private external fun cleanCache(nativePtr: Long)

    private external fun setLiveDetectionParameters(
        nativePtr: Long,
        acceptedCountries: List<EhicCountryType>,
        minBirthYear: Int,
        maxBirthYear: Int,
        minExpirationYear: Int,
        maxExpirationYear: Int,
        maxCountryDetectionAttempts: Int,
        maxAccumulatedFrameCount: Int,
        minEqualFrameCount: Int
    )

    private external fun detectAndRecognizeJPEG(
        nativePtr: Long, jpeg: ByteArray, orientation: Int
    ): EhicRecognitionResult

    /**
     * Called from SelfDisposable.dispose, under the object's lock, with the pointer returned by
     * ctor.
     */
    override external fun dtor(nativeImplPtr: Long)

    private external fun detectAndRecognize(
        nativePtr: Long, nv21: ByteArray, width: Int, height: Int, orientation: Int
    ): EhicRecognitionResult

    private external fun detectAndRecognizeInArea(
        nativePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        areaLeft: Int,
        areaTop: Int,
        areaWidth: Int,
        areaHeight: Int,
        orientation: Int
    ): EhicRecognitionResult
}

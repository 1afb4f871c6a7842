package io.gallero.mrzscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.core.SelfDisposable
import io.gallero.mrzscanner.model.MRZGenericDocument

class MRZRecognizer : SelfDisposable() {

    @Suppress("DEPRECATION")
    override external fun ctor(): Long

    @Suppress("DEPRECATION")
    override external fun dtor(nativeImplPtr: Long)

    /**
     * Parses `MRZ` raw data string into an ordered key-value [MRZGenericDocument].
     *
     * @param rawDataString MRZ raw data string to parse
     * @return [MRZGenericDocument] if parsing was successful. Otherwise [MRZGenericDocument.recognitionSuccessful] = false.
     */
    fun parseString(rawDataString: String): MRZGenericDocument? {
        // The native call is declared non-null, so a null result here can only come from
        // runDisposing, never from parsing.
        return runDisposing { parseStringNative(it, rawDataString) }
    }

    /**
     * External names and parameter lists must match the JNI symbols in the native library. A
     * rename or reorder compiles fine but fails to link when first called.
     */
    private external fun parseStringNative(nativeImplPtr: Long, mrzString: String): MRZGenericDocument

    /**
     * Recognizes an `MRZ` from raw `NV21` pixelbuffer provided as <i>ByteArray</i>.
     * Will scan the whole image of the start of the detection.
     *
     * @param imageData a [ByteArray] containing `NV21` raw image data
     * @param imageWidth width of the image contained in the [imageData] array.
     * @param imageHeight height of the image contained in the [imageData] array.
     * @param imageOrientationDegrees - the image's orientation in degrees.
     * @return [MRZGenericDocument] if recognition process has finished. Otherwise [MRZGenericDocument.recognitionSuccessful] = false.
     */
    fun recognizeNv21(
            imageData: ByteArray?,
            imageWidth: Int,
            imageHeight: Int,
            imageOrientationDegrees: Int
    ): MRZGenericDocument? {
        // imageData is forwarded to native code without any null or length check in Kotlin.
        return runDisposing { recognize(it, imageData, imageWidth, imageHeight, imageOrientationDegrees) }
    }

    /**
     * Recognizes an `MRZ` within the given [area] of a raw `NV21` pixelbuffer.
     */
    fun recognizeNv21InArea(imageData: ByteArray?, imageWidth: Int, imageHeight: Int, imageOrientationDegrees: Int, area: Rect, detectMRZ: Boolean): MRZGenericDocument? {
        // Rect is flattened to origin plus size: Rect(10, 20, 110, 70) becomes x=10, y=20,
        // width=100, height=50. width() is right minus left, so an inverted Rect passes a negative
        // size unchanged.
        return runDisposing { recognizeInAreaNV21(it, imageData, imageWidth, imageHeight, imageOrientationDegrees, area.left, area.top, area.width(), area.height(), detectMRZ) }
    }

    private external fun recognizeInAreaNV21(nativeImplPtr: Long, imageData: ByteArray?, imageWidth: Int, imageHeight: Int, imageOrientationDegrees: Int, x: Int, y: Int, areaWidth: Int, areaHeight: Int, detectMRZ: Boolean): MRZGenericDocument

    /**
     * Recognizes MRZ from BGR image presented via ByteArray (raw BGR pixelbuffer).
     *
     * @param imageRgb [ByteArray] of BGR image pixels to recognize
     * @param imageWidth width of the image contained in the [imageRgb] array.
     * @param imageHeight height of the image contained in the [imageRgb] array.
     * @param imageOrientationDegrees - the image's orientation in degrees.
     * @return [MRZGenericDocument] if recognition process has finished. Otherwise [MRZGenericDocument.recognitionSuccessful] = false.
     */
    fun recognizeBgr(
            imageRgb: ByteArray,
            imageWidth: Int,
            imageHeight: Int,
            imageOrientationDegrees: Int
    ): MRZGenericDocument? {
        return runDisposing {
            recognizeBGR(
                    it,
                    imageRgb,
                    imageWidth,
                    imageHeight,
                    imageOrientationDegrees
            )
        }
    }

    private external fun recognize(nativeImplPtr: Long, imageData: ByteArray?, imageWidth: Int, imageHeight: Int, imageOrientationDegrees: Int): MRZGenericDocument

    private external fun recognizeBGR(nativeImplPtr: Long, imageRgb: ByteArray, imageWidth: Int, imageHeight: Int, imageOrientationDegrees: Int): MRZGenericDocument

    /**
     * Recognizes an `MRZ` from the data contained in a [ByteArray] in the JPEG format.
     *
     * @param imageData [ByteArray] containing image data in standard JPEG format. Must be jpeg-encoded image array.
     * @param imageWidth width of the image contained in the [imageData] array.
     * @param imageHeight height of the image contained in the [imageData] array.
     * @param imageOrientation - the image's orientation in degrees.
     * @return [MRZGenericDocument] if recognition process has finished. Otherwise [MRZGenericDocument.recognitionSuccessful] = false.
     */
    fun recognizeJpeg(imageData: ByteArray, imageWidth: Int, imageHeight: Int, imageOrientation: Int): MRZGenericDocument? {
        return runDisposing {
            return@runDisposing recognizeJPEG(
                    it,
                    imageData,
                    imageWidth,
                    imageHeight,
                    imageOrientation
            )
        }
    }

    /**
     * Recognizes an `MRZ` within the given [area] of a JPEG-encoded image.
     */
    fun recognizeJpegInArea(imageData: ByteArray, imageWidth: Int, imageHeight: Int, imageOrientationDegrees: Int, area: Rect, detectMRZ: Boolean): MRZGenericDocument? {
        return runDisposing {
            // This uses the same Rect flattening as recognizeNv21InArea. The caller supplies the
            // width and height here; they are not read from the JPEG data in Kotlin.
            return@runDisposing recognizeInAreaJPEG(it,
                    imageData,
                    imageWidth,
                    imageHeight,
                    imageOrientationDegrees,
                    area.left,
                    area.top,
                    area.width(),
                    area.height(),
                    detectMRZ
            )
        }
    }

    private external fun recognizeInAreaJPEG(nativeImplPtr: Long, imageData: ByteArray, imageWidth: Int, imageHeight: Int, imageOrientationDegrees: Int, x: Int, y: Int, areaWidth: Int, areaHeight: Int, detectMRZ: Boolean): MRZGenericDocument

    private external fun recognizeJPEG(nativeImplPtr: Long, imageData: ByteArray, imageWidth: Int, imageHeight: Int, imageOrientationDegrees: Int): MRZGenericDocument

    /**
     * Recognizes an `MRZ` from the data contained in a <i>Bitmap</i> image.
     *
     * @param bitmap [Bitmap] to pe passed to recognition engine.
     * @param imageOrientationDegrees - the image's orientation in degrees.
     * @return [MRZGenericDocument] if recognition process has finished. Otherwise [MRZGenericDocument.recognitionSuccessful] = false.
     */
    fun recognizeBitmap(bitmap: Bitmap, imageOrientationDegrees: Int): MRZGenericDocument? {
        // This resolves to the private external overload because the first argument is the Long
        // handle. Without that argument the call would match this public method and recurse.
        return runDisposing { return@runDisposing recognizeBitmap(it, bitmap, imageOrientationDegrees) }
    }

    private external fun recognizeBitmap(nativeImplPtr: Long, bitmap: Bitmap, imageOrientationDegrees: Int): MRZGenericDocument
}

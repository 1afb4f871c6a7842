/*
 * Wraps a native medical certificate recognizer built from a tessdata path and passes images to it
 * in four forms: NV21 frames, raw BGR bytes, JPEG bytes and a Bitmap. Each public method gets the
 * native pointer from runDisposing and forwards its image and flags to the matching private
 * external function. The native result, which may be null, is returned to the caller unchanged.
 * ctor and dtor give SelfDisposable its way to create and release the native side.
 */
package io.gallero.mcscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.core.SelfDisposable
import io.gallero.mcscanner.model.MedicalCertificateRecognizerResultInfo

class MedicalCertificateRecognizer(private val tessDataPath: String) : SelfDisposable() {

    /**
     * Supplies the base class with a native handle by calling the overloaded private external ctor
     * with the stored tessdata path.
     */
    override fun ctor(): Long = ctor(tessDataPath)

    /**
     * Converts the optional Rect into left, top, width and height for recognizeInArea; for
     * example, Rect(10, 20, 110, 220) becomes 10, 20, 100, 200, because width() and height() are
     * right minus left and bottom minus top.
     */
    fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean,
        area: Rect?
    ): MedicalCertificateRecognizerResultInfo? {
        // Without an area, the native side receives an all-zero rectangle
        return runDisposing { ptr ->
            recognizeInArea(
                ptr, nv21, width, height, orientation, returnCroppedDocument, recognizePatientInfo, recognizeBarcode,
                area?.left ?: 0, area?.top ?: 0, area?.width() ?: 0, area?.height() ?: 0
            )
        }
    }

    /**
     * Same NV21 input as the area overload but without a region, so it calls the native recognize
     * rather than recognizeInArea.
     */
    fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo? {
        return runDisposing { ptr ->
            recognize(ptr, nv21, width, height, orientation, returnCroppedDocument, recognizePatientInfo, recognizeBarcode)
        }
    }

    /**
     * Takes raw BGR bytes with explicit dimensions and, unlike the NV21 paths, adds a
     * shouldCropDocument flag that is passed through to the native side.
     */
    fun recognizeBgr(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo? {
        return runDisposing { ptr ->
            recognizeBgr(
                ptr,
                bgr,
                width,
                height,
                orientation,
                shouldCropDocument,
                returnCroppedDocument,
                recognizePatientInfo,
                recognizeBarcode
            )
        }
    }

    /**
     * Passes the byte array, named bgr here, unchanged to the native recognizeJpeg; no width or
     * height is sent along with it.
     */
    fun recognizeJpeg(
        bgr: ByteArray,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo? {
        return runDisposing { ptr ->
            recognizeJpeg(
                ptr,
                bgr,
                orientation,
                shouldCropDocument,
                returnCroppedDocument,
                recognizePatientInfo,
                recognizeBarcode
            )
        }
    }

    /**
     * Hands the Bitmap object itself to the native side, with no conversion to a byte array in
     * Kotlin.
     */
    fun recognizeBitmap(
        image: Bitmap,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo? {
        return runDisposing { ptr ->
            recognizeBitmap(
                ptr,
                image,
                orientation,
                shouldCropDocument,
                returnCroppedDocument,
                recognizePatientInfo,
                recognizeBarcode
            )
        }
    }

    // Native implementations:

    private external fun ctor(tessDataPath: String): Long

    /**
     * Releases the native instance for the given pointer; it is external, so its work happens in
     * the native library.
     */
    override external fun dtor(nativeImplPtr: Long)

    /**
     * Every native entry point takes the instance pointer first, followed by the same image and
     * flag arguments as its public wrapper.
     */
    private external fun recognize(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeBgr(
        coreInstancePtr: Long,
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeJpeg(
        coreInstancePtr: Long,
        bgr: ByteArray,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeBitmap(
        coreInstancePtr: Long,
        image: Bitmap,
        orientation: Int,
        shouldCropDocument: Boolean,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean
    ): MedicalCertificateRecognizerResultInfo?

    private external fun recognizeInArea(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnCroppedDocument: Boolean,
        recognizePatientInfo: Boolean,
        recognizeBarcode: Boolean,
        areaLeft: Int,
        areaTop: Int,
        areaWidth: Int,
        areaHeight: Int
    ): MedicalCertificateRecognizerResultInfo?
}

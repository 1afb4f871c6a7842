/*
 * Wraps native OCR entry points that each take a handle plus image data as NV21, BGR, Bitmap or
 * JPEG, optionally limited to an area, and return an OcrPage or null. Each public method passes
 * its work to runDisposing from SelfDisposable. The lambda receives ptr and forwards it as
 * nativeImplPtr, with the caller's other arguments unchanged.
 */
package io.gallero.ocr

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.core.SelfDisposable
import io.gallero.ocr.model.OcrPage

class TldrRecognizer : SelfDisposable() {

    /**
     * Both are native: ctor returns a Long, and dtor takes a Long named nativeImplPtr, the same
     * name the private recognizers take.
     */
    external override fun ctor(): Long
    external override fun dtor(nativeImplPtr: Long)

    /**
     * The public wrappers forward nullable inputs without checking them, so what happens on a null
     * image is decided in native code.
     */
    private external fun recognize(nativeImplPtr: Long, nv21: ByteArray?, width: Int, height: Int, orientation: Int): OcrPage?
    private external fun recognizeBGR(nativeImplPtr: Long, bgr: ByteArray?, width: Int, height: Int, orientation: Int): OcrPage?
    private external fun recognizeBitmap(nativeImplPtr: Long, bitmap: Bitmap?, orientation: Int): OcrPage?
    private external fun recognizeInAreaJPEG(nativeImplPtr: Long, jpeg: ByteArray?, orientation: Int, areaLeft: Int, areaTop: Int, areaWidth: Int, areaHeight: Int): OcrPage?
    private external fun recognizeInAreaNV21(nativeImplPtr: Long, nv21: ByteArray?, width: Int, height: Int, orientation: Int, areaLeft: Int, areaTop: Int, areaWidth: Int, areaHeight: Int): OcrPage?
    private external fun recognizeJPEG(nativeImplPtr: Long, jpeg: ByteArray?, orientation: Int): OcrPage?

    fun recognize(nv21: ByteArray?, width: Int, height: Int, orientation: Int): OcrPage? {
        return runDisposing { ptr -> recognize(ptr, nv21, width, height, orientation) }
    }

    /**
     * Splits the Rect into left, top, width and height for the native call. For example, Rect(10,
     * 20, 110, 70) passes 10, 20, 100 and 50.
     */
    fun recognizeInAreaNV21(nv21: ByteArray?, width: Int, height: Int, orientation: Int, areaRect: Rect): OcrPage? {
        return runDisposing { ptr -> recognizeInAreaNV21(ptr, nv21, width, height, orientation, areaRect.left, areaRect.top, areaRect.width(), areaRect.height()) }
    }

    fun recognizeBGR(bgr: ByteArray?, width: Int, height: Int, orientation: Int): OcrPage? {
        return runDisposing { ptr -> recognizeBGR(ptr, bgr, width, height, orientation) }
    }

    fun recognizeBitmap(bitmap: Bitmap?, orientation: Int): OcrPage? {
        return runDisposing { ptr -> recognizeBitmap(ptr, bitmap, orientation) }
    }

    fun recognizeJPEG(jpeg: ByteArray?, orientation: Int): OcrPage? {
        return runDisposing { ptr -> recognizeJPEG(ptr, jpeg, orientation) }
    }

    fun recognizeInAreaJPEG(jpeg: ByteArray?, orientation: Int, areaRect: Rect): OcrPage? {
        // Splits the Rect the same way as recognizeInAreaNV21, but passes no image width or
        // height, since JPEG data carries its own dimensions.
        return runDisposing { ptr -> recognizeInAreaJPEG(ptr, jpeg, orientation, areaRect.left, areaRect.top, areaRect.width(), areaRect.height()) }
    }
}

package io.gallero.pdf

import android.graphics.Bitmap
import io.gallero.core.SelfDisposable
import io.gallero.pdf.model.PdfConfig
import java.io.OutputStream

/**
 * Class for rendering PDF files from images.
 */
class PdfRenderer : SelfDisposable() {
    /**
     * Adds a image to the PDF file from NV21 byteArray image.
     *
     * @param nv21 The NV21 image byte array.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param orientationDegrees The orientation of the image in degrees.
     */
    fun addPage(nv21: ByteArray?, width: Int, height: Int, orientationDegrees: Int) {
        // An NV21 frame holds width*height*3/2 bytes, e.g. 640x480 gives 460800; the array, null
        // included, reaches the native call unchecked.
        runDisposing { nativeImplPtr ->
            addPage(nativeImplPtr, nv21, width, height, orientationDegrees)
        }
    }

    /**
     * Adds a image to the PDF file from an Android bitmap.
     *
     * @param bitmap The image represented by Android bitmap
     * @param orientationDegrees The orientation of the image in degrees.
     */
    fun addPageBitmap(bitmap: Bitmap?, orientationDegrees: Int) {
        // A null bitmap is passed through unchanged to the native call.
        runDisposing { nativeImplPtr ->
            addPageBitmap(nativeImplPtr, bitmap, orientationDegrees)
        }
    }

    /**
     * Adds a image to the PDF file from JPEG byteArray image.
     *
     * @param jpeg The JPEG image byte array.
     * @param orientationDegrees The orientation of the image in degrees.
     */
    fun addPageJPEG(jpeg: ByteArray?, orientationDegrees: Int) {
        runDisposing { nativeImplPtr ->
            addPageJPEG(nativeImplPtr, jpeg, orientationDegrees)
        }
    }


    /**
     * Adds a image to the PDF file from image path.
     *
     * @param imagePath The image file path.
     */
    fun addPageImagePath(imagePath: String) {
        // The path string is forwarded without checking that the file exists.
        runDisposing { nativeImplPtr ->
            addPageImagePath(nativeImplPtr, imagePath)
        }
    }

    /**
     * Begins rendering the PDF file to an output stream.
     */
    fun beginRender(stream: OutputStream, pdfConfig: PdfConfig) {
        runDisposing { nativeImplPtr ->
            beginRender(nativeImplPtr, stream, pdfConfig)
        }
    }

    /**
     * Begins rendering the PDF file without a target file path.
     */
    fun beginRenderToFilePath(pdfConfig: PdfConfig) {
        // Forwards a null path, which is why the native pdfPath parameter is nullable.
        runDisposing { nativeImplPtr ->
            beginRenderToFilePath(nativeImplPtr, null, pdfConfig)
        }
    }

    /**
     * Begins rendering the PDF file to a specified file path
     */
    fun beginRenderToFilePath(pdfFilePath: String, pdfConfig: PdfConfig) {
        runDisposing { nativeImplPtr ->
            beginRenderToFilePath(nativeImplPtr, pdfFilePath, pdfConfig)
        }
    }

    /**
     * Ends rendering the PDF file.
     *
     * @return The bytes returned by the native renderer, or null.
     */
    fun endRender(): ByteArray? {
        // The native result is returned as is and may be null.
        return runDisposing { nativeImplPtr ->
            endRender(nativeImplPtr)
        }
    }

    /**
     * External functions need their native library loaded before the first call, otherwise the JVM
     * throws UnsatisfiedLinkError.
     */
    override external fun ctor(): Long
    override external fun dtor(nativeImplPtr: Long)

    /**
     * Each native method shares its name with a public wrapper and differs only by the leading
     * Long, so calls inside the lambdas resolve here.
     */
    private external fun addPage(
            nativeImplPtr: Long,
            nv21: ByteArray?,
            width: Int,
            height: Int,
            orientationDegrees: Int
    )

    private external fun addPageBitmap(
            nativeImplPtr: Long,
            image: Bitmap?,
            orientationDegrees: Int
    )

    private external fun addPageJPEG(
            nativeImplPtr: Long,
            jpeg: ByteArray?,
            orientationDegrees: Int
    )

    private external fun addPageImagePath(
            nativeImplPtr: Long,
            imagePath: String)

    private external fun beginRender(
            nativeImplPtr: Long,
            stream: OutputStream,
            pdfConfig: PdfConfig
    )

    private external fun beginRenderToFilePath(nativeImplPtr: Long, pdfPath: String?, pdfConfig: PdfConfig)

    private external fun endRender(nativeImplPtr: Long): ByteArray?
}

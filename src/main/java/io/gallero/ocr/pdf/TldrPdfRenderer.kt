package io.gallero.ocr.pdf

import android.graphics.Bitmap
import io.gallero.core.SelfDisposable
import io.gallero.ocr.model.OcrPage
import io.gallero.pdf.model.PdfConfig
import java.io.OutputStream

/**
 * Wraps a native PDF renderer. The expected call order is one beginRender overload, then any
 * number of addPage* calls, then endRender. Every public method forwards the native handle through
 * runDisposing.
 */
class TldrPdfRenderer : SelfDisposable() {

    private external fun beginRenderToFilePath(
            nativeImplPtr: Long, pdfFilePath: String?, pdfConfig: PdfConfig)

    private external fun addPageBitmap(nativeImplPtr: Long, bitmap: Bitmap?, pdfRotation: Int)
            : OcrPage?

    private external fun addPageImagePath(nativeImplPtr: Long, filePath: String): OcrPage?

    private external fun addPageJPEG(nativeImplPtr: Long, jpegImage: ByteArray?, pdfRotation: Int)
            : OcrPage?

    private external fun addPage(nativeImplPtr: Long, image: ByteArray?, width: Int, height: Int,
                                 pdfRotation: Int): OcrPage?

    private external fun endRender(nativeImplPtr: Long): ByteArray?

    private external fun beginRender(nativeImplPtr: Long, outputStream: OutputStream, pdfConfig: PdfConfig)

    /**
     * Must be called before adding any of the page objects.
     *
     * Renders into `stream` with the `pdfConfig`. The stream is not closed here.
     *
     * @param stream The output stream where the rendered PDF will be saved.
     * @param pdfConfig The PDF configuration for the document.
     */
    fun beginRender(stream: OutputStream, pdfConfig: PdfConfig) {
        // Only this overload targets an OutputStream, through a separate native entry. The caller
        // keeps ownership of the stream and must close it after endRender.
        runDisposing { nativeImplPtr: Long ->
            beginRender(nativeImplPtr, stream, pdfConfig)
        }
    }

    /**
     * Must be called before adding any of the page objects.
     *
     * Renders to the file at `pdfFilePath` with the `pdfConfig`. `endRender` also returns
     * a byte data representation of the result.
     *
     * @param pdfFilePath The file path where the rendered PDF will be saved.
     * @param pdfConfig The PDF configuration for the document.
     */
    fun beginRender(pdfFilePath: String, pdfConfig: PdfConfig) {
        // Shares its native entry with the config-only overload. A non-null path selects file
        // output.
        runDisposing { nativeImplPtr: Long ->
            beginRenderToFilePath(nativeImplPtr, pdfFilePath, pdfConfig)
        }
    }

    /**
     * Must be called before adding any of the page objects.
     *
     * Renders without a file path, using the `pdfConfig`. `endRender` returns a byte data
     * representation of the result.
     *
     * @param pdfConfig The PDF configuration for the document.
     */
    fun beginRender(pdfConfig: PdfConfig) {
        // A null path selects in-memory rendering, so the PDF is only available from endRender's
        // return value.
        runDisposing { nativeImplPtr: Long ->
            beginRenderToFilePath(nativeImplPtr, null, pdfConfig)
        }
    }

    /**
     * Adds a Bitmap as page of the PDF
     *
     * @param bitmap       A bitmap that represents the page to be added to the PDF.
     * @param pdfRotation  Rotation for that page
     * @return OCR page data
     */
    fun addPageBitmap(bitmap: Bitmap?, pdfRotation: Int): OcrPage? {
        return runDisposing { nativeImplPtr -> addPageBitmap(nativeImplPtr, bitmap, pdfRotation) }
    }

    /**
     * Adds an image file path as a page of the PDF
     *
     * @param imagePath  Image file as the page to add
     * @return OCR page data
     */
    fun addPageImagePath(imagePath: String): OcrPage? {
        return runDisposing { nativeImplPtr -> addPageImagePath(nativeImplPtr, imagePath) }
    }

    /**
     * Adds a JPEG image as page of the PDF
     *
     * @param jpegImage    A byte array with JPEG image data to add as page to the PDF.
     * @param pdfRotation  Rotation for that page
     * @return OCR page data
     */
    fun addPageJPEG(jpegImage: ByteArray?, pdfRotation: Int): OcrPage? {
        return runDisposing { nativeImplPtr -> addPageJPEG(nativeImplPtr, jpegImage, pdfRotation) }
    }

    /**
     * Adds a source image as page of the PDF from a ByteArray in NV21 format.
     * @param image An NV21 byte array which represents the page to be added to the PDF.
     * @param width A width in pixels of the image represented by the byte array in NV21 format.
     * @param height A height in pixels of the image represented by the byte array in NV21 format.
     * @param pdfRotation Rotation for that page
     * @return OCR page data
     */
    fun addPage(image: ByteArray?, width: Int, height: Int, pdfRotation: Int): OcrPage? {
        // An NV21 buffer holds width * height * 3 / 2 bytes. For example, 640 x 480 needs 460800
        // bytes.
        return runDisposing { nativeImplPtr -> addPage(nativeImplPtr, image, width, height, pdfRotation) }
    }

    /**
     * Must be called after adding all the page objects.
     *
     * For other pdfConfig options, see `PdfConfig`.
     *
     * @return a byte array representation of the PDF
     */
    fun endRender(): ByteArray? {
        // The result is nullable, so callers must handle a null return.
        return runDisposing { nativeImplPtr: Long -> endRender(nativeImplPtr) }
    }

    /**
     * The returned handle is what runDisposing passes as nativeImplPtr, and dtor receives the same
     * value.
     */
    public override external fun ctor(): Long
    public override external fun dtor(nativeImplPtr: Long)
}

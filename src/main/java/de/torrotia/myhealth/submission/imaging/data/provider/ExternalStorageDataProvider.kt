/*
 * Loads user-picked images and PDF documents from content URIs as bitmaps of bounded size. For an
 * image, getBitmapFromImageUri first reads only the dimensions to pick a subsampling factor, then
 * decodes the image and reads the EXIF rotation. If the picture is rotated or still too large, it
 * builds one matrix for both changes and recycles the decoded bitmap. For a PDF,
 * processPdfDocumentAsBitmaps renders one page at a time onto a white bitmap, hands it to a
 * callback and then recycles it. Failures are mapped to the module's exception types.
 */
package de.torrotia.myhealth.submission.imaging.data.provider

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Size

import androidx.core.net.toFile
import androidx.documentfile.provider.DocumentFile
import androidx.exifinterface.media.ExifInterface
import de.torrotia.myhealth.submission.imaging.common.MAXIMUM_DOCUMENT_RESOLUTION

import de.torrotia.myhealth.submission.imaging.data.error.ExternalImageDecodeException
import de.torrotia.myhealth.submission.imaging.data.error.ExternalImageReadException
import de.torrotia.myhealth.submission.imaging.data.error.InvalidPdfDocumentException
import de.torrotia.myhealth.submission.imaging.data.error.PdfDocumentReadException
import de.torrotia.myhealth.submission.imaging.data.repository.extension.getMaximumImageSizeScaleRatio
import de.torrotia.myhealth.submission.imaging.data.repository.extension.getMaximumImageSizeScaleRatio
import de.torrotia.myhealth.submission.imaging.data.repository.extension.isMaximumSizeExceeded
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.calculateInSampleSize
import de.torrotia.myhealth.uikit.presentation.extensions.getDesiredImageSize

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

class ExternalStorageDataProvider @Inject constructor(private val application: Application) {

    /**
     * A bounds-only pass reads the width and height without allocating pixels. Any failure in this
     * probe is tracked and treated as factor 1, so the real decode is still attempted. A factor of
     * 1 returns null, which means a full-resolution decode.
     */
    private fun getBitmapFactoryOptions(imageLocation: Uri): BitmapFactory.Options? {
        val inSampleSize = try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            imageLocation.openInputStream().use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options).let {
                    // In bounds mode the decode returns no bitmap and only fills outWidth and
                    // outHeight, which the sample-size calculation reads against
                    // MAXIMUM_DOCUMENT_RESOLUTION.
                    options.calculateInSampleSize(MAXIMUM_DOCUMENT_RESOLUTION)
                }
            }
        } catch (e: Throwable) {
            trackError(e)
            1
        }

        return if (inSampleSize > 1) {
            BitmapFactory.Options().apply {
                this.inSampleSize = inSampleSize
            }
        } else {
            null
        }
    }

    /**
     * Document URIs take the display name from DocumentFile. Other URIs go through toFile, which
     * throws for any scheme other than file, and every such failure yields null.
     */
    private fun getFileName(uri: Uri): String? {
        return try {
            if (DocumentFile.isDocumentUri(application, uri)) {
                DocumentFile.fromSingleUri(application, uri)?.name
            } else {
                uri.toFile().name
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * rotationDegrees is 0, 90, 180 or 270. A failed read is tracked and reported as 0, so the
     * image is then kept unrotated.
     */
    private fun getImageOrientation(uri: Uri): Int {
        return try {
            uri.openInputStream().use { inputStream ->
                ExifInterface(inputStream).rotationDegrees
            }
        } catch (e: Throwable) {
            trackError(e)
            0
        }
    }

    /**
     * Each call opens a fresh stream, so one getBitmapFromImageUri call reads the source up to
     * three times. The !! turns a null result from the resolver into an exception that callers
     * catch as Throwable.
     */
    @Throws(FileNotFoundException::class)
    private fun Uri.openInputStream(): InputStream = application.contentResolver.openInputStream(this)!!

    /**
     * The page size goes through getDesiredImageSize to choose the bitmap size. The page is closed
     * by use before returning, because a renderer allows only one open page at a time.
     */
    private fun PdfRenderer.renderPageAsBitmap(pageIndex: Int) =
            openPage(pageIndex).use { page ->
                with(application.getDesiredImageSize(Size(page.width, page.height))) {
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
                        Canvas(bitmap).apply {
                            // Page rendering draws only the page content, so the bitmap is filled
                            // white first to give the page an opaque background.
                            drawColor(Color.WHITE)
                            drawBitmap(bitmap, 0f, 0f, null)
                        }
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }

    @Throws(ExternalImageDecodeException::class, ExternalImageReadException::class)
    fun getBitmapFromImageUri(imageLocation: Uri): Bitmap {
        try {
            val options = getBitmapFactoryOptions(imageLocation)

            val bitmap = imageLocation.openInputStream().use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            } ?: throw ExternalImageDecodeException()

            // The rotation is read after decoding, on its own stream, because the decoded bitmap
            // carries no EXIF data.
            val orientation = getImageOrientation(imageLocation)
            // If there is no rotation and the size is within bounds, the decoded bitmap is
            // returned as is and nothing is copied.
            if (orientation == 0 && !bitmap.isMaximumSizeExceeded()) {
                return bitmap
            }

            // Scale and rotation share one matrix, so only one filtered copy is made. For example,
            // a 4000×3000 image at 90 degrees that needs no scaling comes out 3000×4000.
            return Matrix().run {
                if (bitmap.isMaximumSizeExceeded()) {
                    bitmap.getMaximumImageSizeScaleRatio().let { scale ->
                        preScale(scale, scale)
                    }
                }
                if (orientation != 0) {
                    preRotate(orientation.toFloat())
                }
                try {
                    return@run Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, this, true)
                } finally {
                    // The decoded source is recycled whether or not the copy succeeds, so only the
                    // returned bitmap stays alive.
                    bitmap.recycle()
                }
            }
        } catch (externalImageDecodeException: ExternalImageDecodeException) {
            // The decode exception is rethrown unwrapped, so callers can tell undecodable data
            // apart from read failures.
            throw externalImageDecodeException
        } catch (throwable: Throwable) {
            throw ExternalImageReadException(throwable)
        }
    }

    @Throws(PdfDocumentReadException::class)
    fun processPdfDocumentAsBitmaps(uri: Uri, onEachPage: (Bitmap) -> Unit) {
        try {
            application.contentResolver.openFileDescriptor(uri, "r")!!.use { fileDescriptor ->
                PdfRenderer(fileDescriptor).use { pdfRenderer ->
                    for (i in 0 until pdfRenderer.pageCount) {
                        val bitmap = pdfRenderer.renderPageAsBitmap(i)
                        try {
                            // The bitmap is recycled as soon as the callback returns, so the
                            // callback must finish with it or copy it first.
                            onEachPage(bitmap)
                        } finally {
                            bitmap.recycle()
                        }
                    }
                }
            }
        } catch (fileNotFoundException: FileNotFoundException) {
            // A missing file is reported as a read failure. Other I/O errors, such as a file that
            // cannot be parsed as a PDF, become an invalid-document error carrying the file name,
            // which may be null.
            throw PdfDocumentReadException(fileNotFoundException)
        } catch (ioException: IOException) {
            throw InvalidPdfDocumentException(getFileName(uri), ioException)
        }
    }
}

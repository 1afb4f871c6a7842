/*
 * Base class for page processors: it holds the storage settings and an image writer, and writes
 * bitmaps in the configured format and quality. Configuration carries the options for creating one
 * page, each with a default. createPreviewBitmap scales the image and then writes it through
 * saveBitmap, so previews use the same format and quality as full images.
 */
package io.gallero.sdk.persistence.page

import android.graphics.Bitmap
import io.gallero.page.PageImageSource
import io.gallero.sdk.persistence.CameraImageFormat
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import javax.crypto.NoSuchPaddingException
import kotlin.math.max

abstract class PageStorageProcessor(val pageStorageSettings: PageStorageSettings,
                                             val imageFileIOProcessor: ImageFileIOProcessor) {
    /**
     * The logger is fetched once, when the object is built.
     */
    val logger: Logger = LoggerProvider.logger

    data class Configuration(
        val createPreview: Boolean = true,
        val createDocument: Boolean = true,
        val documentImageSizeLimit: Size = Size(),
        val imageScale: Float = 1f,
        val imageOrientation: Int = 0,
        val pageImageSource: PageImageSource = PageImageSource.UNDEFINED
    ) {
        /**
         * Each side defaults to Int.MAX_VALUE when it is not set.
         */
        data class Size(val width: Int = Int.MAX_VALUE, val height: Int = Int.MAX_VALUE) : Serializable

        companion object {
            @JvmStatic
            fun createDefault(): Configuration = Configuration()
        }
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchPaddingException::class)
    fun createPreviewBitmap(previewFile: File,
                            bitmap: Bitmap): Bitmap {
        // The longer side is scaled to previewTargetMax. With a target of 1000, a 4000x3000 bitmap
        // gives a ratio of 0.25 and a 1000x750 preview. A 500x400 bitmap gives a ratio of 2 and is
        // scaled up to 1000x800.
        val ratio = pageStorageSettings.previewTargetMax.toDouble() / max(bitmap.height, bitmap.width).toDouble()
        // The sizes are cut down to whole pixels by toInt. Passing false turns off filtering while
        // scaling.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                                                     (bitmap.width * ratio).toInt(),
                                                     (bitmap.height * ratio).toInt(),
                                                     false)
        saveBitmap(previewFile, scaledBitmap)
        // The scaled bitmap is returned even if writing it failed, because saveBitmap logs an
        // IOException instead of passing it on.
        return scaledBitmap
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchPaddingException::class)
    fun saveBitmap(file: File, bitmap: Bitmap) {
        try {
            // This when has no else branch, so it must cover every CameraImageFormat value.
            val imageFormat = when (pageStorageSettings.imageFormat) {
                CameraImageFormat.JPG -> Bitmap.CompressFormat.JPEG
                CameraImageFormat.PNG -> Bitmap.CompressFormat.PNG
            }
            imageFileIOProcessor.writeImage(bitmap, imageFormat, pageStorageSettings.imageQuality, file)
        } catch (e: IOException) {
            // Only IOException is caught here. The exceptions listed in @Throws reach the caller.
            logger.logException(e)
        }
    }
}

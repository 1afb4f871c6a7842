/*
 * Turns a source image into a stored page. A fresh UUID page directory is created, the image is
 * rotated and scaled, and the result is written as the original image and, when configured, as the
 * document, unfiltered document and preview images. createPageFromUri and createPageFromBytes
 * decode into a bitmap and delegate to createPageFromBitmap, which returns PageData pointing at
 * the written paths. Bitmaps other than the caller's source are recycled once they are saved.
 */
package io.gallero.sdk.persistence.page

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import io.gallero.page.PageData
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.bitmap.BitmapUtils
import java.io.IOException
import java.util.UUID
import kotlin.math.max

/**
 * Builds a PageData object and saves image data to the storage generating relevant image file names.
 */
class DocumentPageStorageProcessor(
        private val pageStorage: DocumentPageStorage,
        pageStorageSettings: PageStorageSettings,
        imageFileIOProcessor: ImageFileIOProcessor
) : PageStorageProcessor(pageStorageSettings, imageFileIOProcessor) {


    /**
     * Rotates around the image centre, then scales, in one createBitmap pass. With no rotation and
     * a scale of 1 it returns the same instance, which is why callers compare by identity before
     * recycling. For example, orientation 90 on 400x300 with scale 0.5 gives 150x200.
     */
    fun applyRotationAndScale(configuration: Configuration, bitmap: Bitmap): Bitmap {
        var resultBitmap = bitmap
        // Only positive orientations rotate; zero or negative values are ignored.
        if (configuration.imageOrientation > 0 || configuration.imageScale != 1f) {
            val transform = Matrix()
            if (configuration.imageOrientation > 0) {
                val centerX = bitmap.width / 2f
                val centerY = bitmap.height / 2f
                transform.setRotate(configuration.imageOrientation.toFloat(), centerX, centerY)
            }
            if (configuration.imageScale != 1f) {
                transform.postScale(configuration.imageScale, configuration.imageScale)
            }
            resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, transform, false)
        }
        return resultBitmap
    }

    fun saveImageVariants(configuration: Configuration, bitmap: Bitmap?, pageId: String, documentId: String, srcImage: Bitmap) {
        if (configuration.createDocument && bitmap != null) {
            // An Int.MAX_VALUE width or height in the limit means no limit, so the scaling call is
            // skipped.
            val documentBitmap = if (configuration.documentImageSizeLimit.height == Int.MAX_VALUE || configuration.documentImageSizeLimit.width == Int.MAX_VALUE) {
                bitmap
            } else {
                BitmapUtils.scaleIfNeeded(bitmap, configuration.documentImageSizeLimit.width, configuration.documentImageSizeLimit.height)
            }
            // The document and unfiltered document images start out as the same pixels.
            saveBitmap(pageStorage.getDocumentImageFile(pageId, documentId), documentBitmap)
            saveBitmap(pageStorage.getUnfilteredDocumentImageFile(pageId, documentId), documentBitmap)

            if (configuration.createPreview) {
                // The scale fits the longer side to previewTargetMax. For example, a target of 300
                // for a 1200x900 image gives 0.25 and a 300x225 preview. Larger targets upscale.
                val scale = (pageStorageSettings.previewTargetMax.toDouble()) / (max(documentBitmap.height, documentBitmap.width))
                val previewImage = Bitmap.createScaledBitmap(documentBitmap, (documentBitmap.width * scale).toInt(), (documentBitmap.height * scale).toInt(), false)
                saveBitmap(pageStorage.getDocumentImagePreviewFile(pageId, documentId), previewImage)
                // Recycling is skipped for the caller's source bitmap, which the caller still
                // owns.
                if (previewImage !== srcImage) {
                    previewImage.recycle()
                }
            }
            if (documentBitmap !== srcImage) {
                documentBitmap.recycle()
            }
            if (bitmap !== srcImage) {
                bitmap.recycle()
            }
        }
    }

    fun createPageFromBitmap(srcImage: Bitmap, configuration: Configuration, documentId: String): PageData {
        val pageId = UUID.randomUUID().toString()
        val pageFile = pageStorage.getPageFile(pageId, documentId)
        // A failed mkdirs on a missing directory aborts before any image is written.
        if (!pageFile.exists()) {
            if (!pageFile.mkdirs()) {
                throw IOException("Couldn't create dir")
            }
        }
        val bitmap = applyRotationAndScale(configuration, srcImage)
        // saving original image
        saveBitmap(pageStorage.getOriginalImageFile(pageId, documentId), bitmap)
        // save variants
        saveImageVariants(configuration, bitmap, pageId, documentId, srcImage)
        // recycle bitmap
        if (srcImage !== bitmap) {
            bitmap.recycle()
        }
        // The page gets a full-image polygon and ERROR_NOTHING_DETECTED status, since no detection
        // runs here. Document and preview paths are returned even when createDocument or
        // createPreview left those files unwritten.
        val polygon = PolygonHelper.getFullPolygon()
        return PageData(pageId,
                null,
                polygon,
                DocumentDetectionStatus.ERROR_NOTHING_DETECTED,
                null,
                configuration.pageImageSource,
                pageStorage.getOriginalImageFile(pageId, documentId).absolutePath,
                pageStorage.getDocumentImageFile(pageId, documentId).absolutePath,
                pageStorage.getUnfilteredDocumentImageFile(pageId, documentId).absolutePath,
                pageStorage.getDocumentImagePreviewFile(pageId, documentId).absolutePath
        )
    }

    fun createPageFromUri(srcImageUri: Uri, configuration: Configuration, documentId: String): PageData {
        val options = BitmapFactory.Options()
        // The !! throws a NullPointerException when the file can't be decoded. The decoded bitmap
        // is recycled after the page is built, since nothing else holds it.
        val srcImage = BitmapFactory.decodeFile(srcImageUri.path, options)!!
        val pageData = createPageFromBitmap(srcImage, configuration, documentId)
        srcImage.recycle()
        return pageData
    }

    fun createPageFromBytes(srcImage: ByteArray, configuration: Configuration, documentId: String): PageData {
        val options = BitmapFactory.Options()
        // Same as createPageFromUri, but decodes the whole byte array.
        val bitmap = BitmapFactory.decodeByteArray(srcImage, 0, srcImage.size, options)!!
        val pageData = createPageFromBitmap(bitmap, configuration, documentId)
        bitmap.recycle()
        return pageData
    }

}

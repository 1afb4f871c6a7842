/*
 * Caches captured images as encrypted files, one per numeric identifier, in a folder under the
 * app's cache directory. On write, createOrUpdate embeds device metadata as JSON in the EXIF user
 * comment, then encrypts the bytes. retrieve only checks that the file exists and builds its URI,
 * while retrieveImageData decrypts the content. Both delete functions ignore whether the deletion
 * succeeded.
 */
package de.torrotia.myhealth.submission.imaging.data.provider

import android.app.Application
import android.net.Uri

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.submission.imaging.data.error.CachedImageCreateException
import de.torrotia.myhealth.submission.imaging.data.error.CachedImageRetrieveException
import de.torrotia.myhealth.submission.imaging.data.error.ExifAppendException
import de.torrotia.myhealth.submission.imaging.data.model.CachedImage
import de.torrotia.myhealth.submission.imaging.data.model.DeviceMetaInformation
import de.torrotia.myhealth.tracking.presentation.trackError

import java.io.ByteArrayOutputStream
import java.io.File

import javax.inject.Inject

import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet

class LocalStorageDataProvider @Inject constructor(
        application: Application,
        foundation: HukFoundation
) {

    companion object {
        private const val IMAGE_CACHE_FOLDER = "billacquisition"
    }

    /**
     * The cache directory can be cleared by the system, which is why writes create the folder
     * again when it is missing.
     */
    private val directory = File(application.cacheDir, IMAGE_CACHE_FOLDER)

    private val objectMapper = foundation.objectMapper

    private val internalStorageManager = foundation.internalStorageManager

    init {
        // Directory is not automatically created, therefore, we'll make sure to create one if it does not exist
        if (!directory.exists()) {
            directory.mkdirs()
        }
    }

    /**
     * Embedding is best effort. Any failure, for example input that is not a JPEG, is tracked and
     * the original bytes are returned unchanged, so the image is still stored without metadata.
     * The lossless rewrite replaces only the EXIF segment and does not re-encode the image.
     */
    private fun appendExifInformation(
            data: ByteArray,
            metaInformation: DeviceMetaInformation
    ): ByteArray {
        try {
            val tiffOutputSet = TiffOutputSet().apply {
                getOrCreateExifDirectory().add(
                        ExifTagConstants.EXIF_TAG_USER_COMMENT,
                        objectMapper.writeValueAsString(metaInformation)
                )
            }

            // The buffer is presized to the input length, because the output is the input plus the
            // metadata.
            ByteArrayOutputStream(data.size).use { outputStream ->
                ExifRewriter().updateExifMetadataLossless(
                        data,
                        outputStream,
                        tiffOutputSet
                )

                return outputStream.toByteArray()
            }

        } catch (throwable: Throwable) {
            ExifAppendException(throwable).let {
                trackError(it)
            }
        }

        return data
    }

    private fun getFileFromIdentifier(identifier: Long): File {
        // Identifier 42 maps to "42.jpg.enc", so writing the same identifier again targets the
        // same file.
        return File(directory, "$identifier.jpg.enc")
    }

    @Throws(CachedImageCreateException::class)
    fun createOrUpdate(
            identifier: Long,
            data: ByteArray,
            metaInformation: DeviceMetaInformation
    ): CachedImage = try {
        // The folder may have vanished since construction, so it is ensured again before each
        // write.
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val uri = internalStorageManager.persistEncrypted(
                getFileFromIdentifier(identifier),
                appendExifInformation(data, metaInformation)
        )

        CachedImage(identifier, uri)
    } catch (throwable: Throwable) {
        throw CachedImageCreateException(cause = throwable)
    }

    /**
     * The walk is top-down, so each directory is visited before its contents, while it is still
     * non-empty, and its delete fails. The files are removed but the folders remain.
     */
    fun delete() {
        directory.walk().iterator().forEach { file ->
            file.delete()
        }
    }

    fun delete(identifier: Long) {
        // A missing file makes delete return false, and that result is ignored.
        getFileFromIdentifier(identifier).delete()
    }

    @Throws(CachedImageRetrieveException::class)
    fun retrieve(identifier: Long): CachedImage {
        val file = getFileFromIdentifier(identifier)

        // Only existence is checked here. The content is not decrypted or validated.
        return if (file.exists()) {
            CachedImage(identifier, Uri.fromFile(file))
        } else {
            throw CachedImageRetrieveException("Image with id $identifier does not exist.")
        }
    }

    @Throws(CachedImageRetrieveException::class)
    fun retrieveImageData(identifier: Long): ByteArray = try {
            internalStorageManager.getDecryptedFile(
                    getFileFromIdentifier(identifier)
            )
    } catch (throwable: Throwable) {
        throw CachedImageRetrieveException(cause = throwable)
    }
}

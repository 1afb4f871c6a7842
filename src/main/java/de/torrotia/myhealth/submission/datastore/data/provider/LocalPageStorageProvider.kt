/*
 * Stores the page images of submissions as encrypted files under one root folder, with one
 * subfolder per submission identifier and a randomly named file per page. Pages come in through
 * persistPageFromEncryptedCache, which decrypts a cached file, re-encrypts it into the submission
 * folder and returns its Uri. That Uri is then the handle for reading, recompressing or deleting
 * the page. Folder-level methods list pages, sum disk usage and remove whole submission folders.
 * Failures surface as the page exception types, except disk usage, which reports the error and
 * returns 0.
 */
package de.torrotia.myhealth.submission.datastore.data.provider

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.net.toFile

import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreScope
import de.torrotia.myhealth.submission.datastore.data.error.PageCompressionException
import de.torrotia.myhealth.submission.datastore.data.error.PageDeleteException
import de.torrotia.myhealth.submission.datastore.data.error.PageFolderReadException
import de.torrotia.myhealth.submission.datastore.data.error.PagePersistException
import de.torrotia.myhealth.submission.datastore.data.error.PageReadException
import de.torrotia.myhealth.tracking.presentation.trackError

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

import javax.inject.Inject

/**
 * JPEG quality on the 0–100 scale passed to Bitmap.compress when a page is recompressed.
 */
private const val SENT_IMAGE_COMPRESS_RATE = 30

private const val SUBMISSION_ROOT_FOLDER = "bill"

@SubmissionDatastoreScope
class LocalPageStorageProvider @Inject constructor(
    private val internalStorageManager: InternalStorageManager,
) {

    /**
     * Each call yields a fresh UUID-based name ending in .jpg.enc, so a new page does not
     * overwrite existing pages of the same submission.
     */
    private fun createNewPageFile(submissionIdentifier: String) =
        internalStorageManager.getFile(SUBMISSION_ROOT_FOLDER + File.separator + submissionIdentifier + File.separator + "${UUID.randomUUID()}.jpg.enc")

    private fun getSubmissionRootFolder() = internalStorageManager.getFile(SUBMISSION_ROOT_FOLDER)

    private fun getSubmissionSubFolder(submissionIdentifier: String) =
        internalStorageManager.getFile(SUBMISSION_ROOT_FOLDER + File.separator + submissionIdentifier)

    /**
     * Decrypts the page, decodes it to a bitmap, re-encodes it as JPEG at the reduced quality and
     * writes it encrypted back to the same file, since Uri.toFile needs a file-scheme Uri. Any
     * failure, including bytes that don't decode to a bitmap, becomes PageCompressionException.
     */
    @Throws(PageCompressionException::class)
    fun compressPersistedPage(pageUri: Uri) {
        try {
            val bitArray = internalStorageManager.getDecryptedFile(pageUri)

            ByteArrayOutputStream().use { stream ->
                val bitmap = BitmapFactory.decodeByteArray(bitArray, 0, bitArray.size)
                bitmap.compress(Bitmap.CompressFormat.JPEG, SENT_IMAGE_COMPRESS_RATE, stream)

                internalStorageManager.persistEncrypted(pageUri.toFile(), stream.toByteArray())

                bitmap.recycle()
            }
        } catch (e: Throwable) {
            throw PageCompressionException(e)
        }
    }

    fun deleteLegacyBackups() {
        // Resolves to the backup folder inside the root and removes it together with its contents.
        getSubmissionSubFolder("backup${File.separator}").deleteRecursively()
    }

    @Throws(PageDeleteException::class)
    fun deletePersistedPage(pageUri: Uri) {
        try {
            // File.delete returns false rather than throwing when the file is missing or can't be
            // removed.
            val isDeleted = pageUri.toFile().delete()
            if (!isDeleted) throw PageDeleteException()
        } catch (e: PageDeleteException) {
            throw e
        } catch (e: Throwable) {
            throw PageDeleteException(e)
        }
    }

    fun deleteSubmissionFolder(submissionIdentifier: String) {
        getSubmissionSubFolder(submissionIdentifier).deleteRecursively()
    }

    @Throws(PageReadException::class)
    fun getDecryptedPageContent(pageUri: Uri): ByteArray {
        return try {
            internalStorageManager.getDecryptedFile(pageUri)
        } catch (e: Throwable) {
            throw PageReadException(cause = e)
        }
    }

    @Throws(PageReadException::class)
    fun getPersistedPages(submissionIdentifier: String): List<Uri> {
        return try {
            // listFiles returns null when the folder is missing or can't be read, and that case
            // becomes an exception rather than an empty list.
            getSubmissionSubFolder(submissionIdentifier).listFiles()?.map(Uri::fromFile)
                ?: throw PageFolderReadException("Failed to read page folder for submission $submissionIdentifier")
        } catch (e: PageReadException) {
            throw e
        } catch (e: Throwable) {
            throw PageReadException(cause = e)
        }
    }

    fun getSubmissionSubfolderNames(): List<String> {
        // A missing root gives an empty list, and the names include any plain files in the root,
        // not only folders.
        return getSubmissionRootFolder().listFiles().orEmpty().map(File::getName)
    }

    /**
     * With null, every folder under the root is entered. Otherwise only the root and folders whose
     * own name is among the identifiers are entered. For identifiers [a], the folder bill/b
     * contributes nothing, while files directly in bill still count. Errors are reported and give
     * 0.
     */
    fun getUsedDiskSpace(submissionIdentifiers: Iterable<String>? = null): Long {
        return try {
            getSubmissionRootFolder()
                .walkTopDown()
                // Only descend into the root folder and the requested submission folders
                .onEnter { folder ->
                    return@onEnter submissionIdentifiers == null || folder.name == SUBMISSION_ROOT_FOLDER || folder.name in submissionIdentifiers
                }
                .map(File::length)
                .sum()
        } catch (e: Throwable) {
            trackError(e)
            0
        }
    }

    /**
     * Sums file lengths under one submission folder. A missing folder walks nothing and gives 0,
     * and errors are reported and also give 0.
     */
    fun getUsedDiskSpace(submissionIdentifier: String): Long {
        return try {
            getSubmissionSubFolder(submissionIdentifier)
                .walkTopDown()
                .map(File::length)
                .sum()
        } catch (e: Throwable) {
            trackError(e)
            0
        }
    }

    @Throws(PagePersistException::class)
    fun persistPageFromEncryptedCache(submissionIdentifier: String, cacheUri: Uri): Uri {
        return try {
            val submissionFolder = getSubmissionSubFolder(submissionIdentifier)
            if (!submissionFolder.exists()) submissionFolder.mkdirs()

            internalStorageManager.persistEncrypted(
                createNewPageFile(submissionIdentifier),
                internalStorageManager.getDecryptedFile(cacheUri)
            )
        } catch (e: Throwable) {
            throw PagePersistException(e)
        }
    }

}

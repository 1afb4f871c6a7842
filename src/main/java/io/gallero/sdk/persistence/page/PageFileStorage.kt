/*
 * Creates pages by handing image input to a DocumentPageStorageProcessor, and finds, replaces or
 * deletes page files on disk through DocumentPageStorage. Each of the three create methods matches
 * one kind of input (Bitmap, Uri or bytes) and passes it through unchanged. The URI getters and
 * replacePageImage map a PageFileType to a File in the same way. Deletion removes either one
 * page's folder or the whole pages directory of a document.
 */
package io.gallero.sdk.persistence.page

import android.graphics.Bitmap
import android.net.Uri
import io.gallero.page.PageData
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import java.io.File

/**
 * Persistence layer for page files.
 *
 *
 * Provides access to the storage for page files
 * - storage operations for page files (image file, preview, etc.)
 * - common processing operations (create page, delete page etc.) for pages
 */
open class PageFileStorage(
    val pageStorageProcessor: DocumentPageStorageProcessor,
    val pageStorage: DocumentPageStorage,
    val fileIOProcessor: FileIOProcessor
) {

    // common processing operations for pages

    fun createPage(image: Bitmap,
                   configuration: PageStorageProcessor.Configuration,
                   documentId: String): PageData {
        // The configuration goes to the processor as given; this class adds no checks or defaults
        // of its own.
        return pageStorageProcessor.createPageFromBitmap(image, configuration, documentId)
    }

    fun createPageFromUri(imageUri: Uri,
                          configuration: PageStorageProcessor.Configuration,
                          documentId: String): PageData {
        return pageStorageProcessor.createPageFromUri(imageUri, configuration, documentId)
    }

    fun createPageFromBytes(image: ByteArray,
                            configuration: PageStorageProcessor.Configuration,
                            documentId: String): PageData {
        return pageStorageProcessor.createPageFromBytes(image, configuration, documentId)
    }

    // storage operations for pages

    fun getPageFileUri(pageId: String, documentId: String, type: PageFileType): Uri {
        // This when has no else branch, so it must cover every PageFileType value; a new value
        // must then be mapped here, in getPageTempFileUri and in replacePageImage.
        val file = when (type) {
            PageFileType.ORIGINAL -> pageStorage.getOriginalImageFile(pageId, documentId)
            PageFileType.DOCUMENT -> pageStorage.getDocumentImageFile(pageId, documentId)
            PageFileType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImageFile(pageId, documentId)
        }
        // Uri.fromFile only builds a file URI from the path, so the file does not need to exist
        // yet.
        return Uri.fromFile(file)
    }

    // Returns the URI of the preview file for the given page file type
    fun getPageTempFileUri(pageId: String, documentId: String, type: PageFileType): Uri {
        // Uses the same mapping as getPageFileUri, but returns each type's preview file instead of
        // its full image.
        val file = when (type) {
            PageFileType.ORIGINAL -> pageStorage.getOriginalImagePreviewFile(pageId, documentId)
            PageFileType.DOCUMENT -> pageStorage.getDocumentImagePreviewFile(pageId, documentId)
            PageFileType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImagePreviewFile(pageId, documentId)
        }
        return Uri.fromFile(file)
    }

    /**
     * Returns true when there is nothing to delete. Otherwise it returns the result of
     * deleteRecursively, which can be false after only part of the folder was removed.
     */
    fun deletePageFiles(pageId: String, documentId: String): Boolean {
        val pageFile = pageStorage.getPageFile(pageId, documentId)
        return when (pageFile.exists()) {
            false -> true
            else -> pageFile.deleteRecursively()
        }
    }

    fun deleteDocumentFiles(documentId: String): Boolean {
        // Deletes the whole pages directory of the document, so the files of every page go in one
        // call.
        val documentFolder = pageStorage.getPagesDirectory(documentId)
        return when (documentFolder.exists()) {
            false -> true
            else -> documentFolder.deleteRecursively()
        }
    }

    fun replacePageImage(image: Bitmap,
                         existingPageId: String,
                         documentId: String,
                         type: PageFileType) {
        val imageFile: File = when (type) {
            PageFileType.ORIGINAL -> pageStorage.getOriginalImageFile(existingPageId, documentId)
            PageFileType.DOCUMENT -> pageStorage.getDocumentImageFile(existingPageId, documentId)
            PageFileType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImageFile(existingPageId, documentId)
        }

        // Only DOCUMENT images get a new preview here; the preview files of ORIGINAL and
        // UNFILTERED_DOCUMENT images are left as they are.
        val previewFile: File? = when (type) {
            PageFileType.DOCUMENT -> pageStorage.getDocumentImagePreviewFile(existingPageId, documentId)
            else -> null
        }

        // The full image is written first. The preview is then scaled from the same in-memory
        // bitmap, not read back from disk.
        pageStorageProcessor.saveBitmap(imageFile, image)
        previewFile?.let {
            pageStorageProcessor.createPreviewBitmap(it, image)
        }
    }
}

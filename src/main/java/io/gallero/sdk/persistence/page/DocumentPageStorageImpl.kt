package io.gallero.sdk.persistence.page

import io.gallero.sdk.persistence.document.DocumentStorage
import java.io.File

internal class DocumentPageStorageImpl(private val pageStorageSettings: PageStorageSettings, private val documentStorage: DocumentStorage) : DocumentPageStorage {


    /**
     * Returns the page directory itself, not a file, and every image getter resolves against it.
     */
    override fun getPageFile(pageId: String, documentId: String): File {
        return getPagesDirectory(documentId).resolve(pageId)
    }

    override fun getDocumentImageFile(pageId: String, documentId: String): File {
        val pageDir = getPageFile(pageId, documentId)
        return pageDir.resolve(appendImageSuffix(PageStorage.ImageType.DOCUMENT_IMAGE.fileName))
    }

    override fun getDocumentImagePreviewFile(pageId: String, documentId: String): File {
        val pageDir = getPageFile(pageId, documentId)
        return pageDir.resolve(appendImageSuffix(PageStorage.ImageType.DOCUMENT_IMAGE_PREVIEW.fileName))
    }

    override fun getUnfilteredDocumentImagePreviewFile(pageId: String, documentId: String): File {
        val pageDir = getPageFile(pageId, documentId)
        return pageDir.resolve(appendImageSuffix(PageStorage.ImageType.UNFILTERED_DOCUMENT_IMAGE_PREVIEW.fileName))
    }


    override fun getUnfilteredDocumentImageFile(pageId: String, documentId: String): File {
        val pageDir = getPageFile(pageId, documentId)
        return pageDir.resolve(appendImageSuffix(PageStorage.ImageType.UNFILTERED_DOCUMENT_IMAGE.fileName))
    }

    override fun getOriginalImageFile(pageId: String, documentId: String): File {
        val pageDir = getPageFile(pageId, documentId)
        return pageDir.resolve(appendImageSuffix(PageStorage.ImageType.ORIGINAL_IMAGE.fileName))
    }

    override fun getOriginalImagePreviewFile(pageId: String, documentId: String): File {
        val pageDir = getPageFile(pageId, documentId)
        return pageDir.resolve(appendImageSuffix(PageStorage.ImageType.ORIGINAL_IMAGE_PREVIEW.fileName))
    }

    override fun getPagesDirectory(documentId: String): File {
        val documentDir = documentStorage.getDocumentDirectory(documentId)
        return documentDir.resolve("pages")
    }


    /**
     * Appends the configured format's extension with no separator, so any dot must already be part
     * of the extension. With addImageFileFormatExtension off, the bare name is used. Readers and
     * writers must agree on this setting, or the paths will not match.
     */
    fun appendImageSuffix(name: String): String {
        return if (pageStorageSettings.addImageFileFormatExtension) "$name${pageStorageSettings.imageFormat.extension}" else name
    }

}

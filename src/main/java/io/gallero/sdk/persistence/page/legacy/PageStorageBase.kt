package io.gallero.sdk.persistence.page.legacy

import io.gallero.sdk.persistence.page.PageStorage
import io.gallero.sdk.persistence.page.PageStorageSettings
import java.io.File

/**
 * Page Storage base implementation providing mapping from page IDs to their corresponding image files.
 */
@Deprecated("Use new Document API instead.")
abstract class PageStorageBase(val settings: PageStorageSettings) : LegacyPageStorage {

    /**
     * The extension is appended only when the settings ask for it. The same setting must be used
     * when writing and reading, or lookups miss the files.
     */
    private fun applyImageSuffix(fileName: String): String {
        return if (settings.addImageFileFormatExtension) {
            fileName + settings.imageFormat.extension
        } else {
            fileName
        }
    }

    /**
     * Returns the document image file for the given page ID.
     */
    override fun getDocumentImageFile(pageId: String): File {
        // Layout is storageDir/pageId/fileName. storageDir is evaluated on every call.
        return storageDir.resolve(pageId).resolve(applyImageSuffix(PageStorage.ImageType.DOCUMENT_IMAGE.fileName))
    }

    /**
     * Returns the unfiltered document image file for the given page ID.
     */
    override fun getUnfilteredDocumentImageFile(pageId: String): File {
        return storageDir.resolve(pageId).resolve(applyImageSuffix(PageStorage.ImageType.UNFILTERED_DOCUMENT_IMAGE.fileName))
    }

    /**
     * Returns the original image file for the given page ID.
     */
    override fun getOriginalImageFile(pageId: String): File {
        return storageDir.resolve(pageId).resolve(applyImageSuffix(PageStorage.ImageType.ORIGINAL_IMAGE.fileName))
    }
}

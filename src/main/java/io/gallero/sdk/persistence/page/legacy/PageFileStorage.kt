/*
 * Turns page IDs and file types into file URIs through the LegacyPageStorage, and deletes that
 * storage's whole root directory.
 */
package io.gallero.sdk.persistence.page.legacy

import android.net.Uri
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileType

@Deprecated("Use new Document API instead.")
open class PageFileStorage(
    val pageStorageProcessor: PageStorageProcessor,
    val pageStorage: LegacyPageStorage,
    val fileIOProcessor: FileIOProcessor
) {

    /**
     * Each branch reads pageStorage.storageDir, so this call can throw wherever that getter
     * throws.
     */
    fun getFileUri(pageId: String, type: PageFileType): Uri {
        return when (type) {
            PageFileType.ORIGINAL -> Uri.fromFile(pageStorage.getOriginalImageFile(pageId))
            PageFileType.DOCUMENT -> Uri.fromFile(pageStorage.getDocumentImageFile(pageId))
            PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(
                pageStorage.getUnfilteredDocumentImageFile(
                    pageId
                )
            )
        }
    }

    /**
     * Returns true when the directory is already absent; otherwise it returns deleteRecursively's
     * result, which is false if any entry could not be removed.
     */
    fun deleteStorage(): Boolean {
        val storageDir = pageStorage.storageDir

        return if (!storageDir.exists()) {
            true
        } else {
            storageDir.deleteRecursively()
        }
    }
}

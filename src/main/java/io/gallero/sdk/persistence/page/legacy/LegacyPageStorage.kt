/*
 * Page storage that exposes a root directory and resolves page IDs to document, unfiltered
 * document and original image files.
 */
package io.gallero.sdk.persistence.page.legacy

import io.gallero.sdk.persistence.page.PageStorage
import java.io.File

@Deprecated("Use new Document API instead.")
interface LegacyPageStorage : PageStorage {
    val storageDir: File

    fun getDocumentImageFile(pageId: String): File
    fun getUnfilteredDocumentImageFile(pageId: String): File
    fun getOriginalImageFile(pageId: String): File
}

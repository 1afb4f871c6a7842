/*
 * Maps a page and its document to a page directory and to the files for each image variant inside
 * it, with full and preview forms of the original, document and unfiltered document images.
 */
package io.gallero.sdk.persistence.page

import java.io.File

interface DocumentPageStorage : PageStorage {
    fun getPageFile(pageId: String, documentId: String): File

    fun getDocumentImageFile(pageId: String, documentId: String): File
    fun getDocumentImagePreviewFile(pageId: String, documentId: String): File
    fun getUnfilteredDocumentImageFile(pageId: String, documentId: String): File
    fun getOriginalImageFile(pageId: String, documentId: String): File
    fun getOriginalImagePreviewFile(pageId: String, documentId: String): File
    fun getUnfilteredDocumentImagePreviewFile(pageId: String, documentId: String): File
    fun getPagesDirectory(documentId: String): File
}

/*
 * Hands out Document objects that share the storage, page-file and file I/O collaborators it was
 * built with: createDocument makes a new one with the caller's limit, while findDocument reopens
 * an existing id with NO_LIMIT.
 */
package io.gallero.sdk.di

import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.docprocessing.DocumentApi
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.PageFileStorage

internal class DocumentApiImpl(
    private val documentStorage: DocumentStorage,
    private val pageFileStorage: PageFileStorage,
    private val fileIOProcessor: FileIOProcessor
) : DocumentApi {

    override fun createDocument(limit: Int): Document {
        return Document(
            documentStorage,
            pageFileStorage,
            fileIOProcessor,
            limit
        )
    }

    /**
     * Loads the full id list from documentStorage on every call and searches it linearly; nothing
     * is cached.
     */
    override fun hasDocument(documentId: String): Boolean {
        return listDocumentIds().contains(documentId)
    }

    override fun findDocument(documentId: String): Document? {
        return if (hasDocument(documentId)) Document(
            documentStorage,
            pageFileStorage,
            fileIOProcessor,
            documentId,
            false,
            Document.NO_LIMIT
        ) else null
    }

    fun listDocumentIds(): List<String> = documentStorage.listDocumentIds()
}

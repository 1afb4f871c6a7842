/*
 * Derives every per-document path from the subclass's getRootDirectory. Each document is a
 * directory named by its id, holding <id>.pdf, <id>.tiff and document_metadata.json. Deletion
 * removes directories recursively, and listDocumentIds returns the names of all root entries,
 * files included.
 */
package io.gallero.sdk.persistence.document

import java.io.File

internal abstract class DocumentStorageBase : DocumentStorage {

    override fun getTiffFile(documentId: String) = getDocumentDirectory(documentId).resolve(String.format("%s.tiff", documentId))

    override fun getDocumentDirectory(documentId: String): File = getRootDirectory().resolve(documentId)

    override fun getPdfFile(documentId: String) = getDocumentDirectory(documentId).resolve(String.format("%s.pdf", documentId))

    override fun deleteAllDocuments() = getRootDirectory().deleteRecursively()

    override fun getMetadataFile(documentId: String) = getDocumentDirectory(documentId).resolve("document_metadata.json")

    override fun deleteDocument(documentId: String) = getDocumentDirectory(documentId).deleteRecursively()

    override fun listDocumentIds() = getRootDirectory().list().asList()

}

package io.gallero.sdk.persistence.document

import java.io.File

/**
 * Maps document ids to files and directories under one root directory.
 */
interface DocumentStorage {
    fun getRootDirectory(): File
    fun getDocumentDirectory(documentId: String): File

    /**
     * Returns the pdf-file for a document with given id. The file may not exists.
     */
    fun getPdfFile(documentId: String): File

    /**
     * Returns the tiff-file for a document with given id. The file may not exists.
     */
    fun getTiffFile(documentId: String): File

    /**
     * Returns the metadata-file for a document with given id. The file may not exists.
     */
    fun getMetadataFile(documentId: String): File


    /**
     * The Boolean reports whether the deletion succeeded.
     */
    fun deleteDocument(documentId: String): Boolean
    fun deleteAllDocuments(): Boolean

    /**
     * Lists the ids of documents present in storage.
     */
    fun listDocumentIds(): List<String>

    companion object
}

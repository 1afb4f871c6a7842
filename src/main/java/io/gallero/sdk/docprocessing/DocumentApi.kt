/*
 * Declares creating, checking and looking up documents by id; findDocument may return null.
 */
package io.gallero.sdk.docprocessing

interface DocumentApi {
    /**
     * Leaving out pageCount uses Document.NO_LIMIT.
     */
    fun createDocument(pageCount: Int = Document.NO_LIMIT): Document

    fun hasDocument(documentId: String): Boolean

    fun findDocument(documentId: String): Document?
}

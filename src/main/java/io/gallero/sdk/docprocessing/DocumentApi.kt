package io.gallero.sdk.docprocessing

interface DocumentApi {
    /**
     * Leaving out pageCount uses Document.EMPTY_DOCUMENT_PAGE_COUNT.
     */
    fun createDocument(pageCount: Int = Document.EMPTY_DOCUMENT_PAGE_COUNT): Document

    fun hasDocument(documentId: String): Boolean

    fun findDocument(documentId: String): Document?
}

/*
 * Fetches a document's bytes from the network provider and keeps the latest one in memory, so a
 * repeated request for the same identifier skips the network until clearPdfData drops it.
 */
package de.torrotia.myhealth.inbox.viewer.data.repository

import de.torrotia.myhealth.inbox.viewer.data.provider.NetworkDataProvider
import javax.inject.Inject

class InboxViewerRepository @Inject constructor(
    private val networkDataProvider: NetworkDataProvider
) {

    /**
     * Holds at most one document; each network fetch replaces it.
     */
    private var cachedDocument: CachedDocument? = null

    fun clearPdfData() {
        cachedDocument = null
    }

    suspend fun getDocument(documentIdentifier: String): ByteArray {
        return getDocumentFromCache(documentIdentifier)
            ?: networkDataProvider.getDocument(documentIdentifier)
                .bytes()
                .also {
                    cachedDocument = CachedDocument(documentIdentifier, it)
                }
    }

    fun getDocumentFromCache(documentIdentifier: String): ByteArray? {
        // A different identifier returns null without clearing the cache, so the stored document
        // stays until the next fetch or clearPdfData.
        return cachedDocument?.takeIf { it.identifier == documentIdentifier }?.data
    }

    suspend fun setDocumentRead(documentId: String) {
        networkDataProvider.setDocumentRead(documentId)
    }

    private inner class CachedDocument(
        val identifier: String,
        val data: ByteArray
    )
}

package io.gallero.sdk.docprocessing

import io.gallero.sdk.persistence.document.DocumentStoreStrategy

/**
 * Monitors io.gallero.sdk.entity.Document, not this package's Document.
 */
class DocumentProcessorMonitor internal constructor(
    private val documentStoreStrategy: DocumentStoreStrategy
) : ProcessorMonitor<io.gallero.sdk.entity.Document> {
}

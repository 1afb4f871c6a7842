/*
 * Implements DraftDocumentProcessor around a store strategy, a composer factory and a monitor of
 * entity documents. Its internal constructor limits creation to this module, and each instance
 * reads its logger from LoggerProvider once.
 */
package io.gallero.sdk.docprocessing

import io.gallero.sdk.docprocessing.compose.ComposerFactory
import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

class DefaultDraftDocumentProcessor internal constructor(
    private val documentStoreStrategy: DocumentStoreStrategy,
    private val composerFactory: ComposerFactory,
    private val documentProcessorMonitor: ProcessorMonitor<io.gallero.sdk.entity.Document>
) : DraftDocumentProcessor {

    private val logger: Logger = LoggerProvider.logger
}

/*
 * PDFRenderer implementation that only holds its collaborators as private constructor properties
 * and declares no methods of its own.
 */
package io.gallero.sdk.process

import android.content.Context
import io.gallero.sap.SapManager
import io.gallero.sdk.docprocessing.DraftDocumentProcessor
import io.gallero.sdk.docprocessing.compose.SimpleComposer
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor
import io.gallero.sdk.persistence.cleanup.Cleaner
import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.persistence.fileio.FileIOProcessor

class GalleroPDFRenderer(
        private val context: Context,
        private val fileIOProcessor: FileIOProcessor,
        private val documentDraftExtractor: DocumentDraftExtractor,
        private val documentStoreStrategy: DocumentStoreStrategy,
        private val draftDocumentProcessor: DraftDocumentProcessor,
        private val simpleComposer: SimpleComposer,
        private val cleaner: Cleaner,
        private val sapManager: SapManager)
    : PDFRenderer {

    /**
     * The companion declares no members, but it still lets companion-level extension functions be
     * defined for GalleroPDFRenderer.
     */
    companion object
}

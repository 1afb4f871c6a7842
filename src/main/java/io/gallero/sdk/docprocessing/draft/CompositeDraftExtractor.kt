/*
 * Module-internal DocumentDraftExtractor that wraps the combined-document and multiple-documents
 * extractors without adding behaviour of its own.
 */
package io.gallero.sdk.docprocessing.draft

internal class CompositeDraftExtractor(
    private val combinedDocumentDraftExtractor: CombinedDocumentDraftExtractor,
    private val multipleDocumentsDraftExtractor: MultipleDocumentsDraftExtractor
) : DocumentDraftExtractor

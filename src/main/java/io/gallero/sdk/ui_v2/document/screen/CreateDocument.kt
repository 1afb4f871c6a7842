/*
 * Builds the scanner's Document from the view model's storages and output settings, and creates it
 * if it is absent.
 */
package io.gallero.sdk.ui_v2.document.screen

import io.gallero.sdk.docprocessing.Document

suspend fun DocumentScannerHostViewModel.createDocument(): Document {
    val documentUuid = configuration.documentUuid ?: "_draft_document_uuid_"
    // A configured id that documentApi lacks is reported, but the Document is still built; the
    // draft fallback skips this lookup.
    if (documentUuid != "_draft_document_uuid_" && !documentApi.hasDocument(documentUuid)) {
        reportMissingDocument(documentUuid)
    }
    return Document(
        documentStorage = documentStorage,
        pageFileStorage = pageFileStorage,
        fileIOProcessor = fileIOProcessor,
        documentId = documentUuid,
        createIfNotExist = true,
        documentImageSizeLimit = configuration.outputSettings.documentImageSizeLimit,
    )
}

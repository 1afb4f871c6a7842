package io.gallero.sdk.docprocessing.draft

/**
 * Extracts draft documents
 */
internal interface DocumentDraftExtractor

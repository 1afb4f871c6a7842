package io.gallero.sdk.docprocessing.draft

/**
 * Extracts draft documents
 */
interface DocumentDraftExtractor

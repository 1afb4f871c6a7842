/*
 * Declares a marker type with no members, implemented by DefaultDraftDocumentProcessor.
 */
package io.gallero.sdk.docprocessing

interface DraftDocumentProcessor

/*
 * Pairs a recognition status with the recognized document, which is nullable, so callers check
 * both before reading fields.
 */
package io.gallero.genericdocument.entity

data class GenericDocumentScanResult(val status: RecognitionStatus, val document: GenericDocument?) {

    enum class RecognitionStatus {
        Success, ErrorNothingFound, ErrorBadCrop, ErrorUnknownDocument, ErrorUnacceptableDocument, IncompleteValidation
    }

}

/*
 * Converts native scan results into the SDK's GenericDocumentRecognitionResult. Each native status
 * maps one-to-one to the SDK status of the same name. The when expression has no else branch, so a
 * new native status stops compilation until it is mapped here.
 */
package io.gallero.sdk.genericdocument

import io.gallero.genericdocument.entity.GenericDocumentScanResult
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult.RecognitionStatus

internal fun GenericDocumentScanResult.RecognitionStatus.mapRecognitionStatus(): RecognitionStatus = when (this) {
    GenericDocumentScanResult.RecognitionStatus.Success -> RecognitionStatus.Success
    GenericDocumentScanResult.RecognitionStatus.ErrorNothingFound -> RecognitionStatus.ErrorNothingFound
    GenericDocumentScanResult.RecognitionStatus.ErrorBadCrop -> RecognitionStatus.ErrorBadCrop
    GenericDocumentScanResult.RecognitionStatus.ErrorUnknownDocument -> RecognitionStatus.ErrorUnknownDocument
    GenericDocumentScanResult.RecognitionStatus.ErrorUnacceptableDocument -> RecognitionStatus.ErrorUnacceptableDocument
    GenericDocumentScanResult.RecognitionStatus.IncompleteValidation -> RecognitionStatus.IncompleteValidation
}

/**
 * A null scan result maps to null. A null document yields a null crop and a null document, but the
 * mapped status is kept.
 */
fun GenericDocumentScanResult?.toRecognitionResult(): GenericDocumentRecognitionResult? = this?.let {
    GenericDocumentRecognitionResult(
            status.mapRecognitionStatus(),
            document?.crop,
            document
    )
}

package io.gallero.sdk.genericdocument

import android.graphics.Bitmap
import io.gallero.genericdocument.entity.GenericDocument

/**
 * One recognition of a generic document: its status, the cropped image and the document found.
 */
data class GenericDocumentRecognitionResult(
        val status: RecognitionStatus,
        val croppedImage: Bitmap?,
        val document: GenericDocument?
) {

    enum class RecognitionStatus {
        Success, ErrorNothingFound, ErrorBadCrop, ErrorUnknownDocument, ErrorUnacceptableDocument, IncompleteValidation
    }
}

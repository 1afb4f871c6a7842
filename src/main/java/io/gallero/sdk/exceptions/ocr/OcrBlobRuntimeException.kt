package io.gallero.sdk.exceptions.ocr

import io.gallero.sdk.exceptions.files.blobManager.BlobRuntimeException

/**
 * Thrown when the OCR blobs are not available.
 */
class OcrBlobRuntimeException(message: String?) : BlobRuntimeException(message)

/*
 * A TextOrientationScanner that builds its TextOrientationRecognizer once, at construction, from
 * the path of the OCR blobs directory that the BlobManager reports.
 */
package io.gallero.sdk.textorientation

import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import io.gallero.textorientation.TextOrientationRecognizer
import java.io.IOException

class DefaultTextOrientationScanner(
    blobManager: BlobManager
) : TextOrientationScanner {

    private val recognizer: TextOrientationRecognizer

    init {
        recognizer = TextOrientationRecognizer(
            try {
                blobManager.getOcrBlobsDirectory().getPath()
            } catch (e: IOException) {
                throw OcrBlobRuntimeException("OCR blob is not available.")
            }
        )
    }
}

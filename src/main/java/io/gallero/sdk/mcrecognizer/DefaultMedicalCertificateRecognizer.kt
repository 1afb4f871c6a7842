/*
 * Wraps the native medical certificate recognizer. Construction resolves the OCR blob directory
 * and passes its path to the native object. Each recognize call forwards the frame and flags, then
 * converts any native result with toMedicalCertificateRecognizerResult.
 */
package io.gallero.sdk.mcrecognizer

import android.graphics.Rect
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.exceptions.mc.MedicalCertificateBlobRuntimeException
import io.gallero.sdk.mcrecognizer.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.mcrecognizer.entity.toMedicalCertificateRecognizerResult
import java.io.IOException

internal class DefaultMedicalCertificateRecognizer(
    blobManager: BlobManager
) : MedicalCertificateRecognizer {

    private val recognizer: io.gallero.mcscanner.MedicalCertificateRecognizer

    init {
        val path: String = try {
            blobManager.getOcrBlobsDirectory().path
        } catch (e: IOException) {
            // A missing blob directory surfaces as an unchecked exception and fails construction.
            throw MedicalCertificateBlobRuntimeException("Medical Certificate recognizer OCR blob is not available.")
        }

        recognizer = io.gallero.mcscanner.MedicalCertificateRecognizer(path)
    }

    override fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        considerAreaDisplayMode: Boolean,
        fastMode: Boolean,
        hammingDistance: Boolean,
        visibleRect: Rect
    ): MedicalCertificateRecognizerResult? {
        // The native call receives fastMode ahead of considerAreaDisplayMode, the reverse of this
        // method's parameter order. A null native result stays null.
        return recognizer.recognize(
            nv21, width, height, orientation, fastMode, considerAreaDisplayMode, hammingDistance, visibleRect
        )?.toMedicalCertificateRecognizerResult()
    }
}

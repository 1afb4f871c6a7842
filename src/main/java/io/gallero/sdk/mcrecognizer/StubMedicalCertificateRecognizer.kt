/*
 * Provides a MedicalCertificateRecognizer that never recognizes anything: recognize always returns
 * null, after asking any given SapManager about the medical certificate feature.
 */
package io.gallero.sdk.mcrecognizer

import android.graphics.Rect
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.mcrecognizer.entity.MedicalCertificateRecognizerResult

internal class StubMedicalCertificateRecognizer(
    private var sapManager: SapManager?
) : MedicalCertificateRecognizer {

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
        // The feature check's result is discarded, and a null manager skips the check entirely.
        sapManager?.checkFeature(SdkFeature.MedicalCertRecognition)
        return null // Not implemented
    }
}

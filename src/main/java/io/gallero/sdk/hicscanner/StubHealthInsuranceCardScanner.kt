/*
 * Implements the scanner without recognizing anything: both methods always return null, which the
 * interface defines as no card found. Each call still runs the feature check when a SapManager is
 * given, ignoring the outcome.
 */
package io.gallero.sdk.hicscanner

import android.graphics.Rect
import io.gallero.ehicscanner.model.EhicRecognitionResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature

/**
 * Stub implementation for the [HealthInsuranceCardScanner] interface.
 */
internal class StubHealthInsuranceCardScanner(private val sapManager: SapManager?) : HealthInsuranceCardScanner {
    override fun recognizeInFinder(
        image: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
    ): EhicRecognitionResult? {
        // With a null sapManager the safe call skips the check entirely.
        sapManager?.checkFeature(SdkFeature.EHICRecognition)
        return null
    }

    override fun recognize(
        image: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
    ): EhicRecognitionResult? {
        sapManager?.checkFeature(SdkFeature.EHICRecognition)
        return null
    }
}

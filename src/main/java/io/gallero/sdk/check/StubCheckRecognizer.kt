package io.gallero.sdk.check

import android.graphics.Rect
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.check.entity.CheckRecognizerResult

/**
 * Implements CheckRecognizer without recognizing anything. Both methods run the license manager's
 * check for the Check feature, ignore its result and return null, so callers never receive a check
 * result from this class.
 */
internal class StubCheckRecognizer(
    private var sapManager: SapManager,
) : CheckRecognizer {

    override fun recognizeInFinder(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        returnImage: Boolean,
    ): CheckRecognizerResult? {
        // Only the call's effects on the license manager matter here, since its return value is
        // dropped.
        sapManager.checkFeature(SdkFeature.Check)
        return null
    }

    override fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnImage: Boolean,
    ): CheckRecognizerResult? {
        sapManager.checkFeature(SdkFeature.Check)
        return null
    }
}

/*
 * Implements MRZScanner without doing any recognition: both methods run the MRZRecognition license
 * check on the optional SapManager, ignore its outcome, and always return null.
 */
package io.gallero.sdk.mrzscanner

import android.graphics.Rect
import io.gallero.mrzscanner.model.MRZGenericDocument
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature

class StubMRZScanner(internal var sapManager: SapManager?) : MRZScanner {
    override fun recognize(data: ByteArray?, width: Int, height: Int, orientation: Int): MRZGenericDocument? {
        // When sapManager is null the check is skipped, and the frame data is never read.
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

    override fun recognizeInRect(
        data: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        strict: Boolean
    ): MRZGenericDocument? {
        sapManager?.checkFeature(SdkFeature.MRZRecognition)
        return null
    }

}

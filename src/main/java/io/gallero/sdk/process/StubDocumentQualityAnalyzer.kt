/*
 * Analyzer that ignores its input and always returns DocumentQuality.NO_DOCUMENT, never null.
 */
package io.gallero.sdk.process

import android.graphics.Bitmap
import io.gallero.sdk.process.model.DocumentQuality

/**
 * A stub implementation.
 */
class StubDocumentQualityAnalyzer : DocumentQualityAnalyzer {
    override fun analyze(bitmap: Bitmap, orientation: Int): DocumentQuality? {
        return DocumentQuality.NO_DOCUMENT
    }
}

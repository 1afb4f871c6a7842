package io.gallero.sdk.process

import android.graphics.Bitmap
import io.gallero.sdk.process.model.DocumentQuality

/**
 * The result type is nullable, so callers must handle a null DocumentQuality.
 */
interface DocumentQualityAnalyzer {

    /**
     * Performs a single analysis on a given bitmap and provides a single [DocumentQuality] out.
     * @param [bitmap] Input bitmap that will be analyzed.
     * @param [orientation] Image orientation.
     */
    fun analyze(bitmap: Bitmap, orientation: Int): DocumentQuality?
}

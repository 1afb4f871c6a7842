/*
 * Default DocumentQualityAnalyzer that forwards each bitmap and orientation to a
 * NativeDocumentQualityAnalyzer created with its default settings.
 */
package io.gallero.sdk.process

import android.graphics.Bitmap
import io.gallero.sdk.process.model.DocumentQuality

internal class DefaultDocumentQualityAnalyzer : DocumentQualityAnalyzer {

    private var nativeAnalyzer = NativeDocumentQualityAnalyzer()

    override fun analyze(bitmap: Bitmap, orientation: Int): DocumentQuality? = nativeAnalyzer.analyzeInBitmap(bitmap, orientation)

}

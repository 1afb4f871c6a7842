/*
 * Scanning state holding a captured bitmap with its orientation, its image source and a flag for
 * quality analysis after the scan; SpecialInlinedMap2Collector maps it to true.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import android.graphics.Bitmap
import io.gallero.page.PageImageSource

public data class Saving(
    val bitmap: Bitmap,
    val analyzeDocumentQualityAfterScan: Boolean,
    val imageOrientation: Int,
    val imageSource: PageImageSource
) : ScanningState()

/*
 * Scanning state pairing a PreviewBitmap with its Page; SpecialInlinedMap2Collector maps it to
 * false.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import io.gallero.sdk.docprocessing.Page

public data class ShowResult(
    val previewBitmap: PreviewBitmap,
    val page: Page
) : ScanningState()

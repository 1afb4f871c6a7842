/*
 * Scanning state carrying a Page; SpecialInlinedMap2Collector maps this state to true.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import io.gallero.sdk.docprocessing.Page

public data class QualityAnalyze(val page: Page): ScanningState()

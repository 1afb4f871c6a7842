/*
 * Scanning state carrying one flag, showFullGuidance; SpecialInlinedMap2Collector maps it to
 * false.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

public data class ShowGuidance(val showFullGuidance: Boolean): ScanningState()

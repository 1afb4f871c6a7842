package io.gallero.sdk.ui_v2.document.screen.camera

/**
 * Returns `true` when auto-snapping is [enabled] and the [scanningState]
 * is not [ErrorLimitReached].
 */
internal fun DocumentCameraViewModel.evaluateSnapping(
    enabled: Boolean,
    scanningState: ScanningState
): Boolean {
    // A disabled flag returns false without looking at the state.
    if (!enabled) return false
    return scanningState != ErrorLimitReached
}

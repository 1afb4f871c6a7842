package io.gallero.sdk.ui_v2.document.screen.camera

/**
 * Before the camera screen has chosen between guidance, the scan limit and scanning.
 */
data object Initial : ScanningState()

package io.gallero.sdk.ui_v2.document.screen.camera

/**
 * The camera looks for a document and snaps it.
 */
data object Scanning : ScanningState()

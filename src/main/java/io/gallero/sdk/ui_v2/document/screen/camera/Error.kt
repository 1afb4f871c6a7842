package io.gallero.sdk.ui_v2.document.screen.camera

/**
 * A failed capture, import or analysis. As a data object it has one shared instance.
 */
public data object Error : ScanningState()

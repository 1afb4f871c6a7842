/*
 * Scanning state with no data; data object gives it equality and a readable toString.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

public data object ErrorLimitReached: ScanningState()

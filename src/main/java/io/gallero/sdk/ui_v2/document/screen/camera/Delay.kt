/*
 * A ScanningState case holding one flag; instances with equal flags compare equal.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

data class Delay(val showFullGuidance: Boolean) : ScanningState()

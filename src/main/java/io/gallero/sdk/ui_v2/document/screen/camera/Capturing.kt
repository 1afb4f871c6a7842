/*
 * A single stateless ScanningState case with structural equality and a readable toString.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

data object Capturing : ScanningState()

/*
 * A singleton no-argument callback whose invoke does nothing when called.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object BarcodeInfoDialogPreviewOneButtonCallback3 : (() -> Unit) {
    override fun invoke() {
    }
}

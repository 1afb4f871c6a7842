/*
 * Does nothing when invoked, so it serves as a reusable no-argument callback.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object BottomSheetPreviewEmptyAction : () -> Unit {
    override fun invoke() {
    }
}

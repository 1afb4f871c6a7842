/*
 * Singleton no-argument action that returns Unit at once without side effects.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBottomSheetPreviewAction8 : () -> Unit {
    override fun invoke() {}
}

/*
 * Singleton string callback that ignores its argument, so invoking it has no effect.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBottomSheetPreviewCallback9 : (String) -> Unit {
    override fun invoke(it: String) {}
}

/*
 * Singleton string callback that drops its argument; calling it changes no state.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBarcodeListCellPreviewCallback5 : (String) -> Unit {
    override fun invoke(it: String) {}
}

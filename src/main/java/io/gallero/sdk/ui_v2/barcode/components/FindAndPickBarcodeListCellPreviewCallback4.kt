/*
 * Singleton string callback that accepts any string and performs no action when invoked.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBarcodeListCellPreviewCallback4 : (String) -> Unit {
    override fun invoke(it: String) {}
}

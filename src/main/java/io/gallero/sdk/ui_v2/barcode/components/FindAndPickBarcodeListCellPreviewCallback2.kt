/*
 * Singleton string callback that discards its argument; each call does nothing and returns Unit.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBarcodeListCellPreviewCallback2 : (String) -> Unit {
    override fun invoke(it: String) {}
}

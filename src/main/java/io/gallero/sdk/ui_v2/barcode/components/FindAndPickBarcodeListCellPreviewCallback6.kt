/*
 * Singleton string callback with an empty body; every invocation ignores the given string.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBarcodeListCellPreviewCallback6 : (String) -> Unit {
    override fun invoke(it: String) {}
}

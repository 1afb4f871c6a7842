/*
 * Singleton string callback whose body is empty, so any argument passed is ignored.
 */
package io.gallero.sdk.ui_v2.barcode.components

internal object FindAndPickBarcodeListCellPreviewCallback3 : (String) -> Unit {
    override fun invoke(it: String) {}
}

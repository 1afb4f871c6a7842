package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Invokes the [onClick] callback with the barcode carried by [element].
 */
private class BarcodeItemClick(
    private val onClick: (barcode: BarcodeItem) -> Unit,
    private val element: BarcodeElement<*>
) : Function0<Unit> {
    override fun invoke() {
        // The barcode is read when clicked, not when this object is built.
        onClick(element.barcodeItem)
    }
}

/*
 * Accepts a string and discards it; the companion holds one shared instance for reuse.
 */
package io.gallero.sdk.ui_v2.barcode.components

private class BarcodeListCellCounterPreviewStringConsumer4 : (String) -> Unit {
    override fun invoke(value: String) = Unit
    companion object {
        val noOpStringConsumer = BarcodeListCellCounterPreviewStringConsumer4()
    }
}

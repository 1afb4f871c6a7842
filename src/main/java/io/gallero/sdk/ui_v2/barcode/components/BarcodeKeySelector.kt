package io.gallero.sdk.ui_v2.barcode.components

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData

// uses the item's uuid as its list key
internal object BarcodeKeySelector : Function1<BarcodeFormattedData, Any> {
    override fun invoke(item: BarcodeFormattedData): Any {
        // Lazy list keys must be unique, so two items must never share a uuid.
        return item.uuid
    }
}

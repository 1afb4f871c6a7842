/*
 * Turns a per-item content-type function into an index-based one by looking up the item in the
 * captured list.
 */
package io.gallero.sdk.ui_v2.barcode.components

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData

// content type for scanned items
internal class ItemContentTypeLambda(
    private val contentType: (BarcodeFormattedData) -> Any?,
    private val items: List<BarcodeFormattedData>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // extract item type
        return contentType(items[index])
    }
}

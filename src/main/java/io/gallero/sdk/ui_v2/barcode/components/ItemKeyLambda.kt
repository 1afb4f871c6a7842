/*
 * Turns a per-item key function into an index-based one, so index 0 yields key(items[0]).
 */
package io.gallero.sdk.ui_v2.barcode.components

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData

// keys for scanned items
internal class ItemKeyLambda(
    private val key: (BarcodeFormattedData) -> Any,
    private val items: List<BarcodeFormattedData>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        // Index must be within the bounds of items.
        return key(items[index])
    }
}

package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Compares two [BarcodeItem]s first by their barcode format and then by their display text.
 */
private object BarcodeItemComparator : Function2<BarcodeItem, BarcodeItem, Int> {
    override fun invoke(a: BarcodeItem, b: BarcodeItem): Int {
        // Only equal formats fall back to display text; matching both yields 0.
        return a.format.compareTo(b.format).let {
            if (it == 0) a.displayText.compareTo(b.displayText) else it
        }
    }
}

package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Filter which lets through all barcode items.
 */
open class BarcodeFilter : IBarcodeFilter {
    /**
     * Accepts everything; subclasses override accept to narrow it.
     */
    override fun accept(barcode: BarcodeItem): Boolean = true
}

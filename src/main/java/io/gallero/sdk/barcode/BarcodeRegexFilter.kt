/*
 * Accepts a barcode when the regex matches anywhere in its display text, not necessarily the whole
 * string.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem

class BarcodeRegexFilter(regex: String): BarcodeFilter() {
    private val regex = Regex(regex)
    override fun accept(barcode: BarcodeItem): Boolean = regex.find(barcode.displayText) != null
}

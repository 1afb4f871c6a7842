/*
 * Passes every barcode that is not EAN or UPC. An EAN-13, EAN-8, UPC-A or UPC-E passes only when
 * its text equals its display text.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem

class BarcodeEanUpcNoExtensionsFilter : BarcodeFilter() {
    override fun accept(barcode: BarcodeItem): Boolean =
        if (barcode.format != BarcodeFormat.EAN_13 &&
            barcode.format != BarcodeFormat.EAN_8 &&
            barcode.format != BarcodeFormat.UPC_A &&
            barcode.format != BarcodeFormat.UPC_E) true
        else barcode.text == barcode.displayText
}

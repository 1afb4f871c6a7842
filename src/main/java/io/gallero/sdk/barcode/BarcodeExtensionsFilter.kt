package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeMetadataKey

/**
 * Filter which lets through all barcodes besides EAN-13, EAN-8, UPC-A and UPC-E
 * as well as those EAN-13, EAN-8, UPC-A and UPC-E barcodes for which an extension
 * exists.
 *
 */
class BarcodeExtensionsFilter : BarcodeFilter() {
    /**
     * Formats other than EAN and UPC always pass. EAN and UPC codes pass only when their metadata
     * holds an UpcEanExtension key, whatever its value.
     */
    override fun accept(barcode: BarcodeItem): Boolean =
        if (barcode.format != BarcodeFormat.EAN_13 &&
            barcode.format != BarcodeFormat.EAN_8 &&
            barcode.format != BarcodeFormat.UPC_A &&
            barcode.format != BarcodeFormat.UPC_E) true
        else
            barcode.metadata.containsKey(BarcodeMetadataKey.UpcEanExtension)
}

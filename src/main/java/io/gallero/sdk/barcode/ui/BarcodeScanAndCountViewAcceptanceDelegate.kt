/*
 * Returns true for any barcode item, so the polygons view never filters one out.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem

// Accepts all items
internal class BarcodeScanAndCountViewAcceptanceDelegate : BarcodePolygonsStaticView.BarcodeAcceptanceDelegate {
    override fun accepts(barcodeItem: BarcodeItem): Boolean = true
}

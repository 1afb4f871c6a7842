/*
 * Forwards each polygon value click to the scanner callback as a barcode selection; with no
 * callback set, clicks are ignored.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem

internal class BarcodeScannerViewPolygonValueClickListener : BarcodePolygonsView.PolygonValueClickListener {

    var callback: IBarcodeScannerViewCallback? = null

    override fun onValueClick(barcodeItem: BarcodeItem) {
        callback?.onBarcodeSelected(barcodeItem)
    }
}

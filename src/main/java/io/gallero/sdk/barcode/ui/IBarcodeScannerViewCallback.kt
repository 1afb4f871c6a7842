/*
 * Extends the camera view callback with a hook that receives the barcode item whose polygon value
 * was clicked.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui.ICameraViewCallback

interface IBarcodeScannerViewCallback : ICameraViewCallback {
    fun onBarcodeSelected(barcodeItem: BarcodeItem)
}

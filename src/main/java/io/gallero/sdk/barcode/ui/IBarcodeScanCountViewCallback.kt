package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Not declared as a fun interface, so Kotlin lambdas cannot convert to it.
 */
interface IBarcodeScanCountViewCallback {

    /**
     * This callback receives barcode scanning results.
     *
     * @param barcodes recognized barcodes
     */
    fun onBarcodesChanged(barcodes: List<BarcodeItem>)
}

/*
 * Maps a barcode item and reports the outcome through a BarcodeMappingResult.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import java.io.Serializable

fun interface BarcodeItemMapper : Serializable {
    fun mapBarcodeItem(barcodeItem: BarcodeItem, result: BarcodeMappingResult)
}

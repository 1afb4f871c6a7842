/*
 * Holds one compile-time string constant that other code uses as a key.
 */
package io.gallero.sdk.ui_v2.barcode.common.mappers

object BarcodeMappedDataExtension {

    const val barcodeFormatKey: String = "BARCODE_IMAGE"
}

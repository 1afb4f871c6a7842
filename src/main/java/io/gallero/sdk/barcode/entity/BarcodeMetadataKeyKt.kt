package io.gallero.sdk.barcode.entity

/**
 * Converts the scanner's Barcode Metadata Key to the SDK's Barcode Metadata Key
 */
internal fun io.gallero.barcodescanner.model.BarcodeMetadataKey.toBarcodeMetadataKey() = when (this) {
    // This mapping has one entry. Because the when has no else branch, a new scanner key breaks
    // compilation until it is mapped here.
    io.gallero.barcodescanner.model.BarcodeMetadataKey.UpcEanExtension -> BarcodeMetadataKey.UpcEanExtension
}

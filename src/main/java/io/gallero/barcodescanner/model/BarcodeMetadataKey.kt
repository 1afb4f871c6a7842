package io.gallero.barcodescanner.model

/**
 * The core scanner's keys of a barcode's extra data.
 */
enum class BarcodeMetadataKey {
    UpcEanExtension
}

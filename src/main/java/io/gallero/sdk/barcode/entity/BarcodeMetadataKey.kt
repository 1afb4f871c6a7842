package io.gallero.sdk.barcode.entity

/**
 * Keys of the extra data a barcode carries.
 */
enum class BarcodeMetadataKey {
    UpcEanExtension
}

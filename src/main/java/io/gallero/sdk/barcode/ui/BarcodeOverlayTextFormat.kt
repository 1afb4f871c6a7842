package io.gallero.sdk.barcode.ui

/**
 * What the text under a barcode polygon shows: nothing, the code, or the code and its format.
 */
enum class BarcodeOverlayTextFormat {
    NONE,
    CODE,
    CODE_AND_TYPE
}

package io.gallero.barcodescanner.model

/**
 * The core scanner's answer for one image.
 */
class BarcodeScannerResult(
    val success: Boolean,
    val detectedBarcodes: List<BarcodeItem>
)

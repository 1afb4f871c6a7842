package io.gallero.sdk.barcode

/**
 * An SDK that hands out a barcode detector.
 */
interface BarcodeScanningSdk {
    val barcodeDetector: GalleroBarcodeDetector
}

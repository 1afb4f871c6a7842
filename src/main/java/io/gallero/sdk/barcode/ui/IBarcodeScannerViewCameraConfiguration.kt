package io.gallero.sdk.barcode.ui

/**
 * Camera configuration of a [BarcodeScannerView].
 */
interface IBarcodeScannerViewCameraConfiguration

package io.gallero.sdk.barcode.ui

/**
 * Camera configuration of the barcode scan-and-count view.
 */
interface IBarcodeScanCountViewCameraConfiguration

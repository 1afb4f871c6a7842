package io.gallero.sdk.barcode

/**
 * Marker interface with no members of its own.
 */
interface BarcodeScanningSdk

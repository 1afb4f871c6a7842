/*
 * Implements the scanner view camera configuration interface with no members of its own.
 */
package io.gallero.sdk.barcode.ui

class BarcodeScannerViewCameraConfiguration : IBarcodeScannerViewCameraConfiguration

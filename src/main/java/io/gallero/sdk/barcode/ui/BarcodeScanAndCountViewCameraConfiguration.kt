/*
 * Implements the scan-and-count camera configuration interface without declaring any members of
 * its own.
 */
package io.gallero.sdk.barcode.ui

class BarcodeScanAndCountViewCameraConfiguration : IBarcodeScanCountViewCameraConfiguration

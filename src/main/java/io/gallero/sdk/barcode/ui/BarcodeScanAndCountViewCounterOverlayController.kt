/*
 * Implements the scan-and-count selection overlay controller interface, adding no members of its
 * own.
 */
package io.gallero.sdk.barcode.ui

class BarcodeScanAndCountViewCounterOverlayController : IBarcodeScanCountSelectionOverlayController

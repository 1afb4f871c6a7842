/*
 * Declares the scanner selection overlay controller interface, with no members.
 */
package io.gallero.sdk.barcode.ui

interface IBarcodeScannerSelectionOverlayController

/*
 * Declares the scan-and-count selection overlay controller interface with an empty body.
 */
package io.gallero.sdk.barcode.ui

interface IBarcodeScanCountSelectionOverlayController {

}

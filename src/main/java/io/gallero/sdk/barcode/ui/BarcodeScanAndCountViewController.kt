/*
 * Implements the scan-and-count view controller interface with no members of its own.
 */
package io.gallero.sdk.barcode.ui

class BarcodeScanAndCountViewController : IBarcodeScanCountViewController

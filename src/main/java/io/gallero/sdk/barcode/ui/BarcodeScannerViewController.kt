/*
 * Implements the scanner view controller interface with no members of its own.
 */
package io.gallero.sdk.barcode.ui

class BarcodeScannerViewController : IBarcodeScannerViewController

/*
 * Declares the scanner view interface, with no members of its own.
 */
package io.gallero.sdk.barcode.ui

interface IBarcodeScannerView

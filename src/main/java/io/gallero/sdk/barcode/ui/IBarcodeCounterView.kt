/*
 * Declares an interface for a barcode counter view, with no members.
 */
package io.gallero.sdk.barcode.ui

interface IBarcodeCounterView

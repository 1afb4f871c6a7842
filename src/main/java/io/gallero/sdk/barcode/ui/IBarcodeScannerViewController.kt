/*
 * Extends the auto-snapping view controller interface for the scanner view, adding no members.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.ui.IAutoSnappingViewController

interface IBarcodeScannerViewController : IAutoSnappingViewController

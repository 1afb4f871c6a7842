/*
 * Extends the camera view controller interface for the scan-and-count view, adding no members.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.ui.ICameraViewController

interface IBarcodeScanCountViewController : ICameraViewController

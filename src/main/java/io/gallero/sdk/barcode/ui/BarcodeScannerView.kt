package io.gallero.sdk.barcode.ui

import android.widget.FrameLayout
import io.gallero.sdk.barcode.databinding.GalleroSdkBarcodeScannerViewBinding

/**
 * The barcode scanner view.
 */

open class BarcodeScannerView protected constructor() : FrameLayout(
    null
), IBarcodeScannerView {

    /**
     * Null until assigned; captured pictures are dropped while it stays null.
     */
    internal var callback: IBarcodeScannerViewCallback? = null

    /**
     * Not yet set while the property initializers below run. The finder controller only stores its
     * back-reference then, and reads binding later.
     */
    internal lateinit var binding: GalleroSdkBarcodeScannerViewBinding

    // MARK: - Protocol configuration

    /**
     * Barcode view controller configuration.
     */
    open val viewController: IBarcodeScannerViewController = BarcodeScannerViewController()

    /**
     * Barcode finder view controller configuration.
     */
    open val finderViewController: IBarcodeScannerFinderViewController =
        BarcodeScannerViewFinderViewController().apply { scannerView = this@BarcodeScannerView }

    /**
     * Camera configuration.
     */
    open val cameraConfiguration: IBarcodeScannerViewCameraConfiguration = BarcodeScannerViewCameraConfiguration()

    /**
     * Barcode Selection Overlay view controller configuration.
     */
    open val selectionOverlayController: IBarcodeScannerSelectionOverlayController =
        BarcodeScannerViewSelectionOverlayController()

    /**
     * Empty companion object so extension functions can add static-style members.
     */
    companion object
}

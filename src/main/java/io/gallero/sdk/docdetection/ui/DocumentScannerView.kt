/*
 * Declares a frame layout that holds the scanner's view binding and its controller and
 * configuration objects, which the capture, picture and finder helpers reach through it. Its
 * constructor is protected, so only subclasses can create it.
 */
package io.gallero.sdk.docdetection.ui

import android.content.Context
import android.widget.FrameLayout
import io.gallero.sdk.AspectRatio
import io.gallero.sdk.docdetection.databinding.GalleroSdkDocumentScannerViewBinding

/**
 * Internal use only.
 */
internal open class DocumentScannerView protected constructor(context: Context) : FrameLayout(context), IDocumentScannerView {
    internal lateinit var binding: GalleroSdkDocumentScannerViewBinding
    lateinit var viewController: IDocumentScannerViewController
    lateinit var cameraConfiguration: IDocumentScannerViewCameraConfiguration
    lateinit var polygonConfiguration: IDocumentScannerPolygonViewController
    lateinit var finderViewController: IDocumentFinderViewController
    /**
     * Stays null until set; InitCameraPictureCallback reads it with a safe call and skips delivery
     * while it is null.
     */
    internal var callback: IDocumentScannerViewCallback? = null

    /**
     * A4 as 21 by 29.7, the ISO 216 sheet size in centimetres.
     */
    companion object {
        /**
         * Default aspect ratio for document scanning (A4)
         */
        @JvmField
        val a4AspectRatio = AspectRatio(21.0, 29.7)
    }
}

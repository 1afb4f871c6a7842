package io.gallero.sdk.barcode.ui

import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PictureCallback

internal class BarcodeScannerViewPictureCallback : PictureCallback() {

    // NOTE: have to be set from the outer scope
    lateinit var scannerView: BarcodeScannerView

    /**
     * Ignored when no callback is set. The raw image is passed on undecoded.
     */
    override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
        scannerView.callback?.onPictureCaptured(image, captureInfo)
    }
}

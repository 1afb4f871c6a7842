package io.gallero.sdk.barcode.ui

import io.gallero.sdk.camera.CaptureCallback

internal class BarcodeScannerViewCaptureCallback : CaptureCallback {

    // NOTE: have to be set from the outer scope
    lateinit var scannerView: BarcodeScannerView

    /**
     * scannerView must be assigned first, or this throws UninitializedPropertyAccessException.
     */
    override fun onCapture() {
        scannerView.binding.cameraContainer.takePicture()
    }
}

package io.gallero.sdk.barcode.ui

import io.gallero.sdk.camera.CaptureCallback

class BarcodeScanAndCountViewCaptureCallback : CaptureCallback {

    // NOTE: have to be set from the outer scope
    lateinit var scanAndCountView: BarcodeScanAndCountView

    /**
     * scanAndCountView must be assigned first, or this throws
     * UninitializedPropertyAccessException.
     */
    override fun onCapture() {
        scanAndCountView.binding.cameraView.takePicture(false)
    }
}

/*
 * Relays each capture event to the camera view's opened callback, so view must be set first.
 */
package io.gallero.sdk.docdetection.ui

import io.gallero.sdk.camera.CaptureCallback

internal class DoOnCameraOpenCaptureCallback : CaptureCallback {
    lateinit var view: DocumentScannerView

    override fun onCapture() {
        view.binding.cameraView.cameraOpenCallback.onCameraOpened()
    }
}

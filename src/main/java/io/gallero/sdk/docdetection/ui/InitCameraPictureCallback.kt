/*
 * Hands each taken picture's bytes and capture info to the scanner view's callback, which is read
 * at delivery time.
 */
package io.gallero.sdk.docdetection.ui

import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.ui.ICameraViewCallback

/**
 * PictureCallback that invokes the callback of the [DocumentScannerView].
 */
internal class InitCameraPictureCallback : PictureCallback() {
    lateinit var view: DocumentScannerView
    override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
        val callback: ICameraViewCallback? = view.callback
        // When no callback is set, the picture is dropped silently.
        callback?.onPictureCaptured(image, captureInfo)
    }
}

/*
 * Forwards each captured picture to the scan-and-count view's executor, where decodePicture runs
 * with the image bytes and the capture's orientation; scanAndCountView must be assigned before any
 * picture arrives.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PictureCallback

class BarcodeScanAndCountViewPictureCallback : PictureCallback() {

    // NOTE: have to be set from the outer scope
    lateinit var scanAndCountView: BarcodeScanAndCountView

    override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
        // With no callback set, the picture is dropped without being decoded.
        if (scanAndCountView.callback != null) {
            scanAndCountView.executor.execute {
                processCapturedPicture(scanAndCountView, image, captureInfo)
            }
        }
    }

    companion object {
        @JvmStatic
        protected fun processCapturedPicture(scanAndCountView: BarcodeScanAndCountView, image: ByteArray, captureInfo: CaptureInfo) {
            scanAndCountView.decodePicture(image, captureInfo.imageOrientation)
        }
    }
}

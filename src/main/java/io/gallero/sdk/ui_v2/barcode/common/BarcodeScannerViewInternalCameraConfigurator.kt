/*
 * Acts as a camera setup callback: given a camera view, it registers the model's screen-size frame
 * handler and then its barcode frame handler. If asked, it first reattaches the result handler to
 * the barcode handler. While frame handling is paused it does nothing.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.ui.camera.GalleroCameraXView

internal class BarcodeScannerViewInternalCameraConfigurator(
    private val frameHandlingPaused: Boolean,
    private val model: BaseBarcodeViewModel,
    private val reattachResultHandler: Boolean,
    private val resultHandler: BarcodeDetectorFrameHandler.ResultHandler,
) : (GalleroCameraXView) -> Unit {

    override fun invoke(camera: GalleroCameraXView) {
        configureCamera(camera)
    }

    private fun configureCamera(camera: GalleroCameraXView) {
        // When paused, the camera is left as it is, and handlers already on it are not removed.
        if (!frameHandlingPaused) {
            // frame handler for processing view size
            camera.removeFrameHandler(model.screenSizeFrameHandler)
            // Each handler is removed before being added, so running this again does not depend on
            // add ignoring duplicates.
            camera.addFrameHandler(model.screenSizeFrameHandler)
            // re-register the result handler on the barcode frame handler
            if (reattachResultHandler) {
                // This happens before the barcode handler goes onto the camera, so its first
                // processed frames can already reach the result handler.
                model.frameHandler.removeResultHandler(resultHandler)
                model.frameHandler.addResultHandler(resultHandler)
            }
            // frame handler for barcode processing
            camera.removeFrameHandler(model.frameHandler)
            camera.addFrameHandler(model.frameHandler)
        }
    }
}

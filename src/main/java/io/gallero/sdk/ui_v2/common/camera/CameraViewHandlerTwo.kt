package io.gallero.sdk.ui_v2.common.camera

import io.gallero.sdk.ui.camera.GalleroCameraXView

/**
 * Shared singleton default for a camera view callback; it leaves the view untouched.
 */
object CameraViewHandlerTwo : (GalleroCameraXView) -> Unit {
    override fun invoke(view: GalleroCameraXView) {
        // Default callback: nothing to do
    }
}

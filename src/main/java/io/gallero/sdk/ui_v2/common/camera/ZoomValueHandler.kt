package io.gallero.sdk.ui_v2.common.camera

/**
 * Shared singleton default for zoom callbacks; the zoom factor is ignored.
 */
object ZoomValueHandler : (Float) -> Unit {
    override fun invoke(zoomFactor: Float) {
        // Default callback: nothing to do
    }
}

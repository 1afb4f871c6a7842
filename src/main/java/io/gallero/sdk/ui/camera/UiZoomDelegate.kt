package io.gallero.sdk.ui.camera

/**
 * A view beside a [ZoomFinderOverlayView] that follows its zoom level.
 */
interface UiZoomDelegate {
    fun setUiZoomLevel(zoomLevel: Float)
}

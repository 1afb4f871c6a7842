package io.gallero.sdk.camera

/**
 * Interface for the view which represents the finder on top of the camera view.
 */
interface IFinderView {

    /**
     * Update finder.
     *
     * @param containerWidth The width of the finder area.
     * @param containerHeight The height of the finder area.
     * @param cameraPreviewMode The camera preview mode.
     */
    fun updateFinder(containerWidth: Int, containerHeight: Int, cameraPreviewMode: CameraPreviewMode)
}

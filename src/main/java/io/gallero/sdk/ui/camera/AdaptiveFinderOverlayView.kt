package io.gallero.sdk.ui.camera

import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler

/**
 * A custom overlay view to draw the finder view with adaptive finder methods.
 */
open class AdaptiveFinderOverlayView protected constructor() : FinderOverlayView(null, null) {

    /**
     * Result handler for the contour detection frames.
     */
    lateinit var contourDetectorFrameHandler: ContourDetectorFrameHandler.ResultHandler
}

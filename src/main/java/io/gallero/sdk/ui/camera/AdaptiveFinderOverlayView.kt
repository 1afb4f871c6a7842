package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler

/**
 * A custom overlay view to draw the finder view with adaptive finder methods.
 */
open class AdaptiveFinderOverlayView protected constructor(context: Context?, attrs: AttributeSet?) : FinderOverlayView(context, attrs) {

    /**
     * Result handler for the contour detection frames.
     */
    lateinit var contourDetectorFrameHandler: ContourDetectorFrameHandler.ResultHandler
}

package io.gallero.sdk.ui.camera.util

import android.content.Context
import android.content.res.Configuration
import android.util.Size
import android.view.Surface
import android.view.View

/**
 * Scale factors that fit a preview of a given size into a view, or make it fill the view.
 */
object ScaleTypeTransform {

    /** Whether the display is turned away from the device's natural orientation. */
    fun isDisplayRotated(context: Context, displayRotation: Int): Boolean {
        val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val turned = displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270
        return landscape == turned
    }

    /** x and y scale of the view that shows the whole preview inside it. */
    fun getFitInScale(view: View, previewSize: Size): Pair<Float, Float> {
        val scale = minOf(
            view.measuredWidth.toFloat() / previewSize.width,
            view.measuredHeight.toFloat() / previewSize.height
        )
        return toViewFactors(view, previewSize, scale)
    }

    /** x and y scale of the view that the preview covers completely. */
    fun getFillInScale(view: View, previewSize: Size): Pair<Float, Float> {
        val scale = maxOf(
            view.measuredWidth.toFloat() / previewSize.width,
            view.measuredHeight.toFloat() / previewSize.height
        )
        return toViewFactors(view, previewSize, scale)
    }

    private fun toViewFactors(view: View, previewSize: Size, scale: Float): Pair<Float, Float> {
        if (view.measuredWidth == 0 || view.measuredHeight == 0) {
            return 1f to 1f
        }
        return (previewSize.width * scale / view.measuredWidth) to (previewSize.height * scale / view.measuredHeight)
    }
}

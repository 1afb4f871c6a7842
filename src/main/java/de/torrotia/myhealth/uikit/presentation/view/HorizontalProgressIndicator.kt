/*
 * Draws a horizontal progress bar as two rounded rectangles, a full-size translucent track and a
 * fill whose width is the progress fraction of the view width. Both paints use the current theme's
 * white, falling back to R.color.white when any link in that chain is null. Setting progress
 * redraws at once; maxProgress does not.
 */
package de.torrotia.myhealth.uikit.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.uicomponents.theme.ThemeManager

class HorizontalProgressIndicator @JvmOverloads constructor(
    context: Context, defaultAttributeSet: AttributeSet? = null, defaultStyle: Int = -1
) : View(context, defaultAttributeSet, defaultStyle) {

    private val track = RectF()
    private val trackPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color =
            context.colorCompat(ThemeManager.currentTheme?.colorPalette?.shade?.white?.colorResource ?: R.color.white)
        // 76 of 255 leaves the track at about 30% opacity beneath the opaque fill.
        alpha = 76
    }
    private val progressLane = RectF()
    private val progressPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color =
            context.colorCompat(ThemeManager.currentTheme?.colorPalette?.shade?.white?.colorResource ?: R.color.white)
    }

    var progress: Float = 3f
        set(value) {
            // Zero or negative input is stored as 1, so some fill is always drawn.
            field = if (value <= 0) 1f else value
            invalidate()
        }
    /**
     * Assigning this does not call invalidate, so the bar changes only at the next redraw.
     */
    var maxProgress: Int = 5

    private val cornerRadius: Float = resources.getDimension(R.dimen.corner_radius_progress_indicator_horizontal)

    private fun drawProgress(canvas: Canvas) {
        // Fill width is width × progress / maxProgress, for example 300 px × 3 / 5 = 180 px.
        progressLane.set(
            0f, 0f, width * progress / maxProgress, height.toFloat()
        )
        canvas.drawRoundRect(
            progressLane, cornerRadius, cornerRadius, progressPaint
        )
    }

    private fun drawTrack(canvas: Canvas) {
        track.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(track, cornerRadius, cornerRadius, trackPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawProgress(canvas)
    }
}

/*
 * Draws one rounded rectangle per recognized word box over a camera preview. Each box is turned
 * from frame pixels into fractions of the frame size, then scaled to the view's own size. Its
 * opacity grows with the square of its confidence. The two reusable RectF buffers are overwritten
 * for every box, so no rectangles are allocated while drawing.
 */
package io.gallero.sdk.generictext.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import io.gallero.sdk.generictext.GenericTextWordBox
import io.gallero.sdk.ui.BasePolygonView

class WordboxPreviewView(context: Context?) : View(context), BasePolygonView {

    companion object {
        // Frame orientations (in degrees) in which width and height are not swapped
        private val ROTATIONS = listOf(0, 180)
    }

    lateinit var paint: Paint
    lateinit var sourceRect: RectF
    lateinit var scaledRect: RectF

    init {
        paint = Paint()
        sourceRect = RectF()
        scaledRect = RectF()
    }

    var boxes: MutableList<GenericTextWordBox> = mutableListOf()
    var cornerRadius = 0.0f
    var frameWidth = 0
    var frameHeight = 0
    var frameOrientation = 0

    /**
     * Quadratic mapping of confidence to paint alpha: 100 gives 50, while 50 gives 2500 / 10000 *
     * 50 = 12.5, truncated to 12.
     */
    private fun toAlpha(confidence: Double) = (confidence * confidence / 10000 * 50).toInt()

    private fun normalizeRect(boundingRect: Rect, width: Int, height: Int, orientation: Int): RectF {

        // At 0 or 180 degrees the frame keeps its width and height; any other orientation swaps
        // them. For example, at 90 degrees a 1920x1080 frame is treated as 1080 wide, so a left
        // edge of 540 becomes 0.5.
        val normalWidth = if (ROTATIONS.contains(orientation)) width else height
        val normalHeight = if (ROTATIONS.contains(orientation)) height else width

        sourceRect.left = boundingRect.left / normalWidth.toFloat()
        sourceRect.top = boundingRect.top / normalHeight.toFloat()
        sourceRect.right = boundingRect.right / normalWidth.toFloat()
        sourceRect.bottom = boundingRect.bottom / normalHeight.toFloat()

        return sourceRect
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        boxes.forEach {

            // The returned rect is the shared sourceRect, so it must be consumed before the next
            // box overwrites it.
            val rect = normalizeRect(it.boundingRect, frameWidth, frameHeight, frameOrientation)

            paint.alpha = toAlpha(it.confidenceValue)

            // The fractions are multiplied by the view's current pixel size, so boxes stretch with
            // the view's layout.
            scaledRect.left = rect.left * width
            scaledRect.top = rect.top * height
            scaledRect.right = rect.right * width
            scaledRect.bottom = rect.bottom * height

            canvas.drawRoundRect(scaledRect, cornerRadius, cornerRadius, paint)
        }
    }


    /**
     * Setting the color also sets the paint's alpha, but onDraw replaces that alpha per box from
     * its confidence.
     */
    fun setColor(strokeColor: Int) {
        paint.color = strokeColor
        invalidate()
    }
}

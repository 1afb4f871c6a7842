/*
 * A full-size view that paints a filled black rectangle over its whole area whenever alpha is
 * above zero, with the opacity scaled by BOUNCE_ALPHA percent. Measure and layout keep the
 * rectangle matched to the view size, and detaching cancels the animator if one was assigned.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

internal class FadeAnimationView : View {
    private var paint: Paint
    private var bounds: RectF = RectF()
    private var alpha = 0
    var useBounceInterpolator = false
    private lateinit var animator: ValueAnimator

    companion object {
        const val BOUNCE_ALPHA = 150
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading a lateinit property before it is assigned throws, so this check skips the cancel
        // when no animator was ever created.
        if (::animator.isInitialized) animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (alpha > 0) {
            // This is integer math: an alpha of 100 gives 100 × 150 / 100 = 150 out of 255.
            paint.alpha = alpha * BOUNCE_ALPHA / 100
            canvas.drawRect(bounds, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }
}

package io.gallero.sdk.docdetection.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import io.gallero.sdk.ui.camera.FinderOverlayView

/**
 * The finder of [DocumentScannerView]: a [FinderOverlayView] whose outline runs from the first to
 * the second document colour while an auto-snapping interval runs, and shows the second colour
 * once a snap is ready.
 */
class DocumentFinderOverlayView(context: Context?, attrs: AttributeSet?) : FinderOverlayView(context, attrs) {

    private var firstColor = Color.WHITE
    private var secondColor = Color.WHITE
    private val colorAnimator = ValueAnimator().apply {
        setEvaluator(ArgbEvaluator())
        addUpdateListener { setStrokeColor(it.animatedValue as Int) }
    }

    /**
     * A null argument keeps the current value.
     */
    fun applyStyle(firstGradientColor: Int?, secondGradientColor: Int?, gradientWidth: Int?, cornerRadius: Int?) {
        firstGradientColor?.let { firstColor = it }
        secondGradientColor?.let { secondColor = it }
        gradientWidth?.let { setStrokeWidth(it) }
        cornerRadius?.let { setCornerRadius(it) }
        setStrokeColor(firstColor)
    }

    fun startSnappingInterval(interval: Long) {
        post {
            colorAnimator.cancel()
            colorAnimator.setIntValues(firstColor, secondColor)
            colorAnimator.duration = interval
            colorAnimator.start()
        }
    }

    fun showSnapReady() {
        post {
            colorAnimator.cancel()
            setStrokeColor(secondColor)
        }
    }

    fun resetSnapping() {
        post {
            colorAnimator.cancel()
            setStrokeColor(firstColor)
        }
    }
}

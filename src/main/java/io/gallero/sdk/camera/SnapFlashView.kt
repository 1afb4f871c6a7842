/*
 * A white full-screen overlay that makes a capture flash. It starts hidden. startFlash shows it at
 * 0.9 alpha, then a low-stiffness spring with no bounce fades the alpha to 0. stopFlash cancels
 * that spring. Both calls are posted to the view's UI thread. The end listener hides the view
 * again, whether the fade finished or was cancelled. The animator is created lazily on first use.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

internal class SnapFlashView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    fun stopFlash() {
        post { snapAnimator.cancel() }
    }

    fun startFlash() {
        post {
            alpha = 0.9f
            visibility = View.VISIBLE
            snapAnimator.animateToFinalPosition(0f)
        }
    }

    private val snapAnimator: SpringAnimation by lazy {
        SpringAnimation(this@SnapFlashView, DynamicAnimation.ALPHA, 0f).apply {
            spring.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            spring.stiffness = SpringForce.STIFFNESS_LOW
            addEndListener { anim, canceled, _, _ ->
                visibility = View.GONE
                if (!canceled) anim.cancel()
            }
        }
    }
}

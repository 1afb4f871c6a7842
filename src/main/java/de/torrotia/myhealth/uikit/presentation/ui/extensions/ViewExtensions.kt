package de.torrotia.myhealth.uikit.presentation.ui.extensions

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.DimenRes

/**
 * Creates a [ValueAnimator] that changes the height of the [View] to a dimension specified by the [to] and [from] parameters.
 * The [ValueAnimator] build and returned by this function doe not start its animation, the animation should be started manually.
 * @see ValueAnimator.start
 *
 * @receiver A [View] which height should be animated
 * @param from A resource of the dimension that specifies the height for the view to animate from
 * @param to A resource of the dimension that specifies the height for the view to animate to
 * @return A [ValueAnimator] animating the [View]'s height change
 */
internal fun View.heightAnimation(@DimenRes from: Int, @DimenRes to: Int) = ValueAnimator.ofInt(context.resources.getDimension(from).toInt(), context.resources.getDimension(to).toInt()).apply {
    // animatedValue is an Int because of ofInt. Both pixel sizes were truncated by toInt, e.g.
    // 48.75 becomes 48. Reassigning layoutParams, even the same object, is what requests the new
    // layout.
    addUpdateListener { animator ->
        layoutParams = layoutParams.apply {
            height = animator.animatedValue as Int
        }
    }
    // Duration is in milliseconds, so this takes one second once start() is called.
    duration = 1000
}

/**
 * Creates an [ObjectAnimator] that changes the size of the [View] in X and Y direction based on the passed [scaleFactor].
 * The [ObjectAnimator] build and returned by this function doe not start its animation, the animation should be started manually.
 * @see ObjectAnimator.start
 *
 * @receiver A [View] which scale should be animated
 * @param scaleFactor The factor by which the size of the [View] should be multiplied in the X and Y direction
 * @return An [ObjectAnimator] animating the [View]'s scale change
 */
internal fun View.scaleAnimation(scaleFactor: Float) = ObjectAnimator.ofPropertyValuesHolder(
    this,
    PropertyValuesHolder.ofFloat("scaleX", scaleFactor),
    PropertyValuesHolder.ofFloat("scaleY", scaleFactor)
).apply {
    // With a single value, each scale animates from its current value to scaleFactor, which is an
    // absolute target. A view already at 2.0 shrinks when given 1.5. Takes one second once
    // started.
    duration = 1000
}

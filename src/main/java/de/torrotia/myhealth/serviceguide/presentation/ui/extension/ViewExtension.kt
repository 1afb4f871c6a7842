/*
 * Builds unstarted ValueAnimators for a FragmentContainerView, so the caller must start them. On
 * each frame, one animator writes translationX and the other writes the width in layoutParams.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui.extension

import android.animation.ValueAnimator
import androidx.fragment.app.FragmentContainerView

fun FragmentContainerView.translateXAnimator(fromPosition: Float, toPosition: Float): ValueAnimator {
    return ValueAnimator.ofFloat(fromPosition, toPosition).apply {
        addUpdateListener {
            translationX = it.animatedValue as Float
            requestLayout()
        }
    }
}

fun FragmentContainerView.widthAnimator(
    startWidth: Int, desiredWidth: Int
): ValueAnimator = ValueAnimator.ofInt(startWidth, desiredWidth).apply {
    addUpdateListener {
        val layoutParams = layoutParams
        // The existing layout params are changed in place, so requestLayout below is what makes
        // the new width take effect.
        layoutParams.width = it.animatedValue as Int
        requestLayout()
    }
}

/*
 * Wraps a callback as an Animator.AnimatorListener that runs it when the animation ends; the
 * start, repeat and cancel callbacks do nothing.
 */
package de.torrotia.myhealth.uikit.presentation.ui.support

import android.animation.Animator

class RecyclerOverlayAnimationListener (private val onComplete: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) = onComplete()
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}

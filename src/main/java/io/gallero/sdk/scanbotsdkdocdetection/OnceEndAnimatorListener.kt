/*
 * Animator listener that passes only the first end event of each run to onEnd, and re-arms itself
 * when the animation starts again.
 */
package io.gallero.sdk.scanbotsdkdocdetection

import android.animation.Animator

open class OnceEndAnimatorListener: Animator.AnimatorListener {

    var endNotified = false

    open fun onEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (!endNotified) {
            onEnd(animation)
            // The flag is set after onEnd, so any further end event before the next start is
            // ignored.
            endNotified = true
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        endNotified = false
    }
}

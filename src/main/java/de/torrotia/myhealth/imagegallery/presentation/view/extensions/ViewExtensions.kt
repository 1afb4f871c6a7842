/*
 * Extension functions that slide a view vertically by its own height with an accelerate-decelerate
 * animation, 400 ms by default: slideBottomIn moves it up from below, and slideBottomOut moves it
 * down.
 */
package de.torrotia.myhealth.imagegallery.presentation.view.extensions

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.slideBottomIn(duration: Long = 400) {
    // The slide starts only from the fully lowered position, so calls made while the view is shown
    // or still moving do nothing.
    if (this.translationY != this.height.toFloat()) {
        return
    }
    this.animate()
        .setDuration(duration)
        .translationY(0f)
        .translationYBy(-this.height.toFloat())
        .setInterpolator(AccelerateDecelerateInterpolator())
        .start()
}

fun View.slideBottomOut(duration: Long = 400) {
    if (this.translationY != 0f) {
        return
    }
    this.animate()
        .setDuration(duration)
        .translationY(0f)
        .translationYBy(this.height.toFloat())
        .setInterpolator(AccelerateDecelerateInterpolator())
        .start()
}

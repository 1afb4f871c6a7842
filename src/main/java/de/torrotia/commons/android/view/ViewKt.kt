/*
 * View extensions that defer work until layout gives a view a non-zero size, and that set the
 * view's visibility.
 */
package de.torrotia.commons.android.view

import android.view.View
import android.view.ViewTreeObserver

/**
 * Run the callback once the view has a measured size greater than zero
 */
inline fun <T : View> T.afterMeasured(crossinline callback: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener is removed before the callback runs, so the callback fires at most
                // once even if it triggers another layout pass.
                this@afterMeasured.viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        }
    })
}

fun View.visibilityGone() {
    visibility = View.GONE
}

fun View.visibilityInvisible() {
    visibility = View.INVISIBLE
}

fun View.visibilityVisible() {
    visibility = View.VISIBLE
}

fun View.visibleIf(condition: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the hidden view takes no layout space.
    visibility = if (condition) View.VISIBLE else View.GONE
}

/*
 * Extension helpers for views: color, visibility, fade and rotate animations, spacing dimensions,
 * keyboard hiding and removing item decorations. Each function acts only on its receiver and the
 * arguments passed, with no shared state between them. crossFade, fadeIn and fadeOut report
 * completion through an optional callback, and rotate leaves the view at its final angle.
 */
package de.torrotia.myhealth.uikit.presentation.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.view.listener.DelayedClickListener
import kotlin.reflect.KClass

fun SwipeRefreshLayout.applyColor(
    backgroundSchemeColorRes: Int,
    schemeColorRes: Int
) {
    // The background color is resolved to an actual color first, while setColorSchemeResources
    // takes the resource id directly.
    setProgressBackgroundColorSchemeColor(
        ContextCompat.getColor(
            context,
            backgroundSchemeColorRes
        )
    )
    setColorSchemeResources(schemeColorRes)
}

/**
 * Coordinates are relative to the parent and ignore translation, so a moved view reports its
 * layout position.
 */
fun View.boundingBox(): Rect = Rect(left, top, right, bottom)

fun View.crossFade(to: View, onAnimationEnd: (() -> Unit)? = null) {
    // Cancels a view Animation such as the one started by rotate, so it cannot keep running on the
    // view being hidden.
    clearAnimation()

    to.alpha = 0f
    to.visibility = View.VISIBLE
    // Both durations are zero, so the swap is effectively instant and the callback runs once this
    // view's animation ends.
    to.animate()
        .alpha(1f)
        .setDuration(0)
        .setListener(null)

    this.animate()
        .alpha(0f)
        .setDuration(0)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE rather than INVISIBLE, so the faded view stops taking layout space.
                visibility = View.GONE

                onAnimationEnd?.invoke()
            }
        })
}

fun View.fadeIn(onAnimationEnd: () -> Unit = {}) {
    // When alpha is already 1 nothing runs and onAnimationEnd is never called, so callers must not
    // rely on it firing.
    if (alpha == 1f) {
        return
    }

    // The animation always starts from 0, so a view at alpha 0.5 jumps to transparent before
    // fading in, using the default duration.
    ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }.start()
}

fun View.fadeOut(onAnimationEnd: () -> Unit = {}) {
    // The same early return as fadeIn: an already transparent view never triggers onAnimationEnd.
    if (alpha == 0f) {
        return
    }

    ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }.start()
}

fun View.hideKeyboard(): Boolean {
    // Returns whether the system reported hiding a keyboard, so false can mean none was showing.
    return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun SearchView.removeIcon() {
    // Keeps the field expanded, so the magnifier image view is the only icon left and is then
    // cleared; a missing view is ignored.
    setIconifiedByDefault(false)
    findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.setImageDrawable(null)
}

fun View.inflate(@LayoutRes resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(resource, root, attachToRoot)

fun View.rotate(fromDegrees: Float, toDegrees: Float, durationMs: Long) {
    // RELATIVE_TO_SELF with 0.5f on both axes rotates around the view's centre.
    val animation = RotateAnimation(
        fromDegrees, toDegrees,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    animation.duration = durationMs
    // Without fillAfter the view would snap back to its starting angle when the animation ends.
    animation.fillAfter = true
    startAnimation(animation)
}

fun View.spacingByte(): Int {
    // getDimension returns pixels as a float; toInt truncates, so 12.75 becomes 12.
    return resources.getDimension(R.dimen.spacing_byte).toInt()
}

fun View.spacingHalfByte(): Int {
    return resources.getDimension(R.dimen.spacing_halfbyte).toInt()
}

fun View.spacingDefault(): Int {
    return resources.getDimension(R.dimen.spacing_word).toInt()
}

fun View.visibilityGone() {
    this.visibility = View.GONE
}

fun View.visibilityVisible() {
    this.visibility = View.VISIBLE
}

fun View.visibilityInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setDelayedClickListener(onClick: (View) -> Unit) {
    setOnClickListener(DelayedClickListener(delayedClick = onClick))
}

fun View.visibleIf(condition: Boolean) {
    // A false condition hides with GONE, never INVISIBLE.
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun <T : Any> RecyclerView.removeItemDecorationByType(type: KClass<T>) {
    for (index in 0 until itemDecorationCount) {
        val itemDecoration = getItemDecorationAt(index)

        val itemDecorationType = itemDecoration::class

        // Exact class match: a subclass of type is not removed.
        if (itemDecorationType == type) {
            removeItemDecorationAt(index)
            // Only the first match is removed; stopping here also avoids indexing past the
            // shrunken decoration count.
            break
        }
    }
}

package de.torrotia.myhealth.uikit.presentation.extensions

import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Sets the (side) drawables of a [TextView] to the given [DrawableRes].
 * They are set to null by default, meaning no drawable gets added on this side.
 */
fun TextView.setDrawable(
    @DrawableRes left: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes right: Int? = null,
    @DrawableRes bottom: Int? = null
) {
    // Every side is replaced, so a null argument clears any drawable already on that side.
    // Intrinsic bounds keep each drawable's own size.
    setCompoundDrawablesWithIntrinsicBounds(
            left?.let { ContextCompat.getDrawable(context, it) },
            top?.let { ContextCompat.getDrawable(context, it) },
        right?.let { ContextCompat.getDrawable(context, it) },
        bottom?.let { ContextCompat.getDrawable(context, it) }
    )
}

/*
 * Sets one compound drawable on the left or right of a TextView; 0 clears the other three sides.
 */
package de.torrotia.uicomponents.extensions

import android.widget.TextView

import androidx.annotation.DrawableRes

fun TextView.drawableLeft(@DrawableRes resource: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0)
}

fun TextView.drawableRight(@DrawableRes resource: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0)
}

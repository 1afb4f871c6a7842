/*
 * Applies the theme across a view tree depth first: applyThemeToViewTree handles the root, then
 * applyThemeRecursively calls applyTheme on each Themeable descendant and recurses into nested
 * ViewGroups.
 */
package de.torrotia.uicomponents.extensions

import android.view.View
import android.view.ViewGroup

import de.torrotia.uicomponents.theme.Themeable

fun ViewGroup.applyThemeRecursively(viewGroup: ViewGroup = this) {
    val count = viewGroup.childCount
    for (i in 0..count) {
        val child = viewGroup.getChildAt(i)

        if (child is Themeable) {
            child.applyTheme()
        }

        if (child is ViewGroup) {
            applyThemeRecursively(child)
        }
    }
}

fun View.applyThemeToViewTree() {
    if (this is Themeable) {
        applyTheme()
    }

    if (this is ViewGroup) {
        applyThemeRecursively()
    }
}

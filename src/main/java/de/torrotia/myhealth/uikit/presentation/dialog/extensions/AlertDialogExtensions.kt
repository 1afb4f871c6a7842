/*
 * Caps a dialog window's width in pixels at the smaller of the modal width dimension and 95% of
 * the screen width.
 */
package de.torrotia.myhealth.uikit.presentation.dialog.extensions

import android.view.Window
import de.torrotia.myhealth.uikit.R

internal fun Window.getMaximumWidth(): Int {
    val dimensionWidth = context.resources.getDimension(R.dimen.width_activity_modal).toInt()
    // For example, a 1000 px wide screen yields 950; if the dimension resolves to 600, then 600
    // wins.
    val screenWidth = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
    return if (screenWidth < dimensionWidth) {
        screenWidth
    } else {
        dimensionWidth
    }
}

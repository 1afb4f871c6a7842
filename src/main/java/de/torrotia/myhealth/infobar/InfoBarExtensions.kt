/*
 * Shows a short-lived info bar in a CoordinatorLayout. Any bar already there is removed, and a
 * fresh one is inflated with its title and an optional subtitle and icon. It is faded in, then
 * faded out two seconds later through the shared TimerProvider.
 */
package de.torrotia.myhealth.infobar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.torrotia.myhealth.uikit.presentation.extensions.fadeIn
import de.torrotia.myhealth.uikit.presentation.extensions.fadeOut
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

fun CoordinatorLayout.showInfoBar(@StringRes title: Int, @StringRes subTitle: Int? = null, @DrawableRes icon: Int? = null) {
    removeView(findViewById(R.id.uiContainerInfoBar))

    // With a root given, inflate attaches the layout and returns this CoordinatorLayout, so the
    // lookups below search the coordinator and the bar itself is looked up for fading.
    View.inflate(context, R.layout.info_bar, this).apply {
        findViewById<TextView>(R.id.uiTextInfoBarTitle)?.setText(title)
        findViewById<TextView>(R.id.uiTextInfoBarSubTitle)?.apply {
            visibleIf(subTitle != null)
            subTitle?.let { setText(it) }
        }
        findViewById<ImageView>(R.id.uiIconInfoBar)?.apply {
            visibleIf(icon != null)
            icon?.let { setImageResource(it) }
        }
        findViewById<ConstraintLayout>(R.id.uiContainerInfoBar)?.let { bar ->
            bar.fadeIn()
            // Notifying the coordinator lets the behaviors of views that depend on the bar react
            // to its appearance.
            dispatchDependentViewsChanged(bar)
        }
        // The bar is looked up again when the timer fires, so the fade hits whichever bar is
        // current; a new call cancels the pending fade and restarts the timer.
        TimerProvider.start {
            findViewById<ConstraintLayout>(R.id.uiContainerInfoBar)?.fadeOut()
        }
    }
}

/*
 * Shows a network message bar in a CoordinatorLayout, replacing any previous one, and fades it in
 * above its siblings. It stays until hideInfoBarNetwork fades it out, which returns null when no
 * bar is present.
 */
package de.torrotia.myhealth.infobar

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.torrotia.myhealth.uikit.presentation.extensions.fadeIn
import de.torrotia.myhealth.uikit.presentation.extensions.fadeOut

fun CoordinatorLayout.showInfoBarNetwork(message: String) {
    removeView(findViewById(R.id.uiTextInfoBarNetwork))

    View.inflate(context, R.layout.info_bar_network, this)
        .findViewById<TextView>(R.id.uiTextInfoBarNetwork).apply {
            setText(message)
            fadeIn()
            dispatchDependentViewsChanged(this)
            bringToFront()
        }
}

fun CoordinatorLayout.hideInfoBarNetwork(): Unit? = findViewById<TextView?>(R.id.uiTextInfoBarNetwork)?.fadeOut()

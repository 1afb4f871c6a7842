/*
 * Adds, detects and removes a persistent info bar inside an AppBarLayout. A plain variant takes a
 * string resource and a warning variant takes literal message text. Both inflate their layout
 * unattached, fill the optional title and the message, wire the close button and insert the bar
 * just below the first Toolbar child. The bar stays until its close button is pressed or
 * hideInfoBarFixed removes it.
 */
package de.torrotia.myhealth.infobar

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import androidx.annotation.StringRes

fun AppBarLayout.isInfoBarAdded(): Boolean = findViewById<View?>(R.id.uiContainerInfoBarFixed) != null

fun AppBarLayout.hideInfoBarFixed() {
    findViewById<ConstraintLayout?>(R.id.uiContainerInfoBarFixed)
        ?.let { removeView(it) }
}

fun AppBarLayout.showInfoBarFixed(@StringRes title: Int?,
                                  @StringRes message: Int,
                                  onClose: () -> Unit) {
    // Passing attachToRoot false gives the view AppBarLayout layout parameters, yet leaves it free
    // to be added later at a chosen index.
    val layoutFixedInfoBar = LayoutInflater.from(context).inflate(R.layout.info_bar_fixed, this, false)

    // The caller's callback runs before hiding, and the captured view itself is removed rather
    // than one looked up by id.
    layoutFixedInfoBar.findViewById<AppCompatImageButton?>(R.id.uiButtonInfoBarFixedClose)?.setDelayedClickListener {
        onClose()
        layoutFixedInfoBar.visibilityGone()
        removeView(layoutFixedInfoBar)
    }
    layoutFixedInfoBar.findViewById<AppCompatTextView?>(R.id.uiTextInfoBarFixedTitle)?.apply {
        visibleIf(title != null)
        title?.let { setText(it) }
    }
    layoutFixedInfoBar.findViewById<AppCompatTextView?>(R.id.uiTextInfoBarFixedMessage)?.setText(message)

    // Add after ToolBar
    addView(layoutFixedInfoBar, (0..childCount).firstOrNull { getChildAt(it) is Toolbar }?.let { it + 1 } ?: 0)
}

fun AppBarLayout.showInfoBarFixedWarning(@StringRes title: Int?,
                                         message: String,
                                         onClose: () -> Unit) {
    val layoutFixedInfoBarWarning = LayoutInflater.from(context).inflate(R.layout.info_bar_fixed_warning, this, false)

    layoutFixedInfoBarWarning.findViewById<AppCompatImageButton?>(R.id.uiButtonInfoBarFixedClose)?.setDelayedClickListener {
        onClose()
        layoutFixedInfoBarWarning.visibilityGone()
        removeView(layoutFixedInfoBarWarning)
    }
    layoutFixedInfoBarWarning.findViewById<AppCompatTextView?>(R.id.uiTextInfoBarFixedTitle)?.apply {
        visibleIf(title != null)
        title?.let { setText(it) }
    }
    layoutFixedInfoBarWarning.findViewById<AppCompatTextView?>(R.id.uiTextInfoBarFixedMessage)?.setText(message)

    // Add after ToolBar
    addView(layoutFixedInfoBarWarning, (0..childCount).firstOrNull { getChildAt(it) is Toolbar }?.let { it + 1 } ?: 0)
}

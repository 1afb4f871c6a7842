/*
 * Tab strip that starts hidden, centred and scrollable, and keeps a reference to its parent when
 * attached inside an AppBarLayout, painting it petrol blue. show and hide clear that app bar's
 * layout transition, change visibility, then install a fresh LayoutTransition.
 */
package de.torrotia.myhealth.uikit.presentation.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat

class HukTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = -1
) : TabLayout(context, attributeSet, defaultStyle) {

    private var appBarLayout: AppBarLayout? = null

    init {
        visibility = View.GONE
        tabGravity = GRAVITY_CENTER
        tabMode = MODE_SCROLLABLE
    }

    fun hide() {
        // Clearing the transition first lets the visibility change happen without the app bar
        // animating it; a new LayoutTransition is set afterwards even if none existed before.
        appBarLayout?.layoutTransition = null
        visibility = View.GONE
        appBarLayout?.layoutTransition = LayoutTransition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent
        // With any other parent appBarLayout stays null, so show and hide only change visibility.
        if (parent is AppBarLayout) {
            appBarLayout = parent
            appBarLayout?.setBackgroundColor(context.colorCompat(R.color.petrolblue))
        }
    }

    fun show() {
        appBarLayout?.layoutTransition = null
        visibility = View.VISIBLE
        appBarLayout?.layoutTransition = LayoutTransition()
    }
}

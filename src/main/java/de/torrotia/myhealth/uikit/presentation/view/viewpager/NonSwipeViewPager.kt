/*
 * A ViewPager whose pages change only from code, because both touch hooks return false so swipes
 * are neither intercepted nor handled.
 */
package de.torrotia.myhealth.uikit.presentation.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.JvmOverloads

class NonSwipeViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {
    /**
     * Read on each one-argument setCurrentItem call, so a change applies to the next page switch.
     */
    var showSlideAnimation: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false // Never allow swiping to switch between pages
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false // Never allow swiping to switch between pages
    }


    /**
     * Routes the plain call through the animated overload, so the slide animation follows
     * showSlideAnimation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, showSlideAnimation)
    }

}

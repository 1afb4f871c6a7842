/*
 * Sets the black_overlay colour as its own background and inflates the loading layout into itself
 * when it is constructed, so a new instance already shows its loading content.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import de.torrotia.myhealth.cloudmessaging.R

class CloudMessagingLoadingOverlay @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) :
    FrameLayout(context, attributeSet, defaultStyle) {

    /**
     * Lets other code ask whoever owns an overlay to show or hide it; the overlay itself never
     * calls these methods.
     */
    interface Delegate {
        fun showLoadingOverlay()

        fun hideLoadingOverlay()
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_overlay))
        inflate(context, R.layout.content_cloud_messaging_loading, this)

    }

}

/*
 * Implements the plain variant, where only the content tint follows the button's type and state.
 * When enabled, text, icons and spinner take the type color over a transparent ripple background.
 * When disabled, the neutral light palette color is used.
 */
package de.torrotia.uicomponents.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import de.torrotia.commons.android.content.colorCompat
import de.torrotia.uicomponents.R
import de.torrotia.uicomponents.button.extensions.getRippleDrawable

class PlainButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : Button(context, attributeSet, defaultStyle) {

    /**
     * Only the tint changes here. Background and alpha stay as the last enabled refresh left them.
     */
    private fun onStateDisabled() {
        val textColor = colorPalette?.neutral?.light?.colorResource ?: R.color.black
        refreshColors(context.colorCompat(textColor))
    }

    private fun onStateEnabled() {
        refreshColors(ContextCompat.getColor(context, getDefaultColorForType()))
        // The transparent first color leaves only the ripple, in the type color, visible.
        background = getRippleDrawable(R.color.transparent, getDefaultColorForType())
    }

    override fun refreshColors() {
        when (state) {
            State.DISABLED -> onStateDisabled()
            else -> onStateEnabled()
        }
    }
}

/*
 * Implements the outline variant. The background is a ripple drawable with a transparent first
 * color and a third color that follows the state. When enabled, text, icons and the ripple's
 * second and third colors all use the type color from getDefaultColorForType(). When disabled, the
 * neutral light palette color is used and the view is dimmed to 70% alpha.
 */
package de.torrotia.uicomponents.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import de.torrotia.commons.android.content.colorCompat
import de.torrotia.uicomponents.R
import de.torrotia.uicomponents.button.extensions.getRippleDrawable

class OutlineButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : Button(context, attributeSet, defaultStyle) {

    private fun onStateDisabled() {
        val textColor = colorPalette?.neutral?.light?.colorResource ?: R.color.black
        refreshColors(context.colorCompat(textColor))
        // The third color may be null when the palette has no neutral light entry.
        background = getRippleDrawable(
            R.color.transparent,
            R.color.transparent,
            colorPalette?.neutral?.light?.colorResource
        )
        alpha = 0.7f
    }

    private fun onStateEnabled() {
        refreshColors(ContextCompat.getColor(context, getDefaultColorForType()))
        background = getRippleDrawable(
            R.color.transparent,
            getDefaultColorForType(),
            getDefaultColorForType()
        )
        // Resets the dimming applied by onStateDisabled().
        alpha = 1f
    }

    override fun refreshColors() {
        when (state) {
            State.DISABLED -> onStateDisabled()
            else -> onStateEnabled()
        }
    }
}

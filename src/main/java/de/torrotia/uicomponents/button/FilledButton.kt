/*
 * Implements the filled variant. The view is raised by 2dp of elevation, and its background is a
 * ripple drawable built from the type's theme color plus a contrasting component color. That
 * component color also tints the text, icons and spinner. refreshColors() picks the disabled or
 * enabled path from state each time the base class asks for colors.
 */
package de.torrotia.uicomponents.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import de.torrotia.commons.android.content.colorCompat
import de.torrotia.uicomponents.R
import de.torrotia.uicomponents.button.extensions.getRippleDrawable

class FilledButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : Button(context, attributeSet, defaultStyle) {

    init {
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            resources.displayMetrics
        )
    }

    /**
     * Contrast mapping: PRIMARY and WHITE fills get black content, and every other type gets
     * white. Missing palette entries fall back to the plain color resources.
     */
    private fun getComponentColorByType(): Int = when (type) {
        Type.PRIMARY, Type.WHITE -> colorPalette?.shade?.black?.colorResource ?: R.color.black
        Type.ACCENT, Type.BLACK, Type.ACCENTVARIANT -> colorPalette?.shade?.white?.colorResource ?: R.color.white
    }

    /**
     * Disabled: neutral light content over a white-based ripple, dimmed to 70% alpha.
     */
    private fun onStateDisabled() {
        val textColor = colorPalette?.neutral?.light?.colorResource ?: R.color.black
        refreshColors(context.colorCompat(textColor))
        background = getRippleDrawable(
            colorPalette?.shade?.white?.colorResource ?: R.color.white,
            getComponentColorByType()
        )
        alpha = 0.7f
    }

    /**
     * Restores full alpha, because a previous disabled refresh leaves it at 0.7.
     */
    private fun onStateEnabled() {
        refreshColors(ContextCompat.getColor(context, getComponentColorByType()))
        background = getRippleDrawable(getDefaultColorForType(), getComponentColorByType())
        alpha = 1f
    }

    override fun refreshColors() {
        when (state) {
            State.DISABLED -> onStateDisabled()
            else -> onStateEnabled()
        }
    }
}

/*
 * Renders a ChipItem as a Material chip that cannot be checked, built through a
 * ContextThemeWrapper carrying the chip widget style. After construction, callers call initialise,
 * which sets the id, text, description and icon, then the colours.
 */
package de.torrotia.myhealth.uikit.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.ViewGroup

import com.google.android.material.chip.Chip

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat

class HorizontalChipScrollItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = -1
) : Chip(
    ContextThemeWrapper(context, R.style.Theme_MyHealth_ChipWidget), attributeSet, defaultStyle
) {

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        isCheckable = false
    }

    /**
     * Background and icon tint take the resource ids directly, while text and ripple colours are
     * resolved first with colorCompat; a non-ripple background makes the safe cast null and skips
     * the ripple.
     */
    private fun initialiseColors(color: ChipItem.Color) {
        this.setChipBackgroundColorResource(color.background)
        this.setChipIconTintResource(color.icon)
        this.setTextColor(context.colorCompat(color.text))
        (this.background as? RippleDrawable)?.setColor(
            ColorStateList.valueOf(context.colorCompat(color.ripple))
        )
    }

    fun initialise(chip: ChipItem) {
        // The chip identifier becomes the view id.
        this.id = chip.identifier
        this.setText(chip.text)
        // Reads the text back after setText so the accessibility description matches the resolved
        // string.
        this.contentDescription = this.text
        this.setChipIconResource(chip.icon)
        this.initialiseColors(chip.color)
    }
}

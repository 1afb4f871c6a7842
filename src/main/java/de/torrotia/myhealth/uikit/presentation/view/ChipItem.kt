/*
 * Describes one chip entirely as resource ids: an identifier, an icon drawable, a text string and
 * a colour set, with each colour defaulting when left out.
 */
package de.torrotia.myhealth.uikit.presentation.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import de.torrotia.myhealth.uikit.R

data class ChipItem(
    val identifier: Int,
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val color: Color = Color()
) {
    /**
     * Every field holds a colour resource id, not a colour value; HorizontalChipScrollItemView
     * resolves them when it applies the item.
     */
    data class Color(
        @ColorRes val icon: Int = R.color.cornflower,
        @ColorRes val text: Int = R.color.primaryTextColor,
        @ColorRes val background: Int = R.color.white_snow,
        @ColorRes val ripple: Int = R.color.cornflower_half_transparent
    )
}

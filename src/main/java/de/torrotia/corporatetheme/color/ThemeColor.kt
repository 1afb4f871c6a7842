package de.torrotia.corporatetheme.color

import androidx.annotation.ColorRes

/**
 * A model class for theme colors
 *
 * @property colorResource internal color resource id
 * @property color color as hex value
 *
 */
data class ThemeColor(
    @ColorRes val resourceId: Int,
    val rgbaValue: Long
) {
    @get:ColorRes val colorResource: Int get() = resourceId
    val color: Long get() = rgbaValue
}

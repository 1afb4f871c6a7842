/*
 * Combines a font family and weight with dimension resource IDs for size and line height.
 */
package de.torrotia.corporatetheme.typography

import androidx.annotation.DimenRes

data class ThemeFontStyle(
    val fontFamily: ThemeFontFamily,
    val fontWeight: ThemeFontFamily.FontWeight,
    @DimenRes val fontSize: Int,
    @DimenRes val lineHeight: Int
) {
    /**
     * Returns fontSize unchanged, so both names give the same resource ID.
     */
    @get:DimenRes val sizeResource: Int get() = fontSize
}

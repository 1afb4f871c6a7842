/*
 * Holds three font resource IDs, one per weight; FontWeight enumerates the same three weights.
 */
package de.torrotia.corporatetheme.typography

import androidx.annotation.FontRes

data class ThemeFontFamily(
    @FontRes val regular: Int,
    @FontRes val medium: Int,
    @FontRes val bold: Int
) {

    enum class FontWeight {
        REGULAR,
        MEDIUM,
        BOLD
    }

}

/*
 * Holds the ten text styles of the SDK theme (three headings, three subtitles, two body and two
 * caption sizes) and maps screen roles such as title, button or badgeText onto them through
 * read-only getters. The secondary constructor supplies default sizes and weights, then passes
 * every style through withDefaultFontFamily so that only styles without their own font family get
 * the shared one. equals, hashCode and toString look only at the ten stored styles, because the
 * role getters hold no state of their own.
 */
package io.gallero.sdk.ui_v2.common.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The primary constructor stores the styles exactly as given and applies no font family, so
 * callers using it directly must set fonts themselves.
 */
class GalleroTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,

    val subtitle1: TextStyle,
    val subtitle2: TextStyle,
    val subtitle3: TextStyle,

    val body1: TextStyle,
    val body2: TextStyle,

    val caption1: TextStyle,
    val caption2: TextStyle,
) {
    // secondary constructor with default values and a default font family
    constructor(
        defaultFontFamily: FontFamily = FontFamily.SansSerif,
        h1: TextStyle = TextStyle(
            fontSize = 22.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Normal
        ),
        h2: TextStyle = TextStyle(
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Normal
        ),
        h3: TextStyle = TextStyle(
            fontSize = 18.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Medium
        ),

        subtitle1: TextStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.SemiBold
        ),
        subtitle2: TextStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Medium
        ),
        subtitle3: TextStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Normal
        ),

        body1: TextStyle = TextStyle(
            fontSize = 14.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Medium
        ),
        body2: TextStyle = TextStyle(
            fontSize = 14.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Normal
        ),
        caption1: TextStyle = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Medium
        ),
        caption2: TextStyle = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Normal
        ),
    ) : this(
        h1 = h1.withDefaultFontFamily(defaultFontFamily),
        h2 = h2.withDefaultFontFamily(defaultFontFamily),
        h3 = h3.withDefaultFontFamily(defaultFontFamily),

        subtitle1 = subtitle1.withDefaultFontFamily(defaultFontFamily),
        subtitle2 = subtitle2.withDefaultFontFamily(defaultFontFamily),
        subtitle3 = subtitle3.withDefaultFontFamily(defaultFontFamily),

        body1 = body1.withDefaultFontFamily(defaultFontFamily),
        body2 = body2.withDefaultFontFamily(defaultFontFamily),

        caption1 = caption1.withDefaultFontFamily(defaultFontFamily),
        caption2 = caption2.withDefaultFontFamily(defaultFontFamily),
    )

    // The names the screens ask for, each one of the ten styles above.
    val title: TextStyle get() = h3
    /**
     * subtitle resolves to subtitle3 (16sp, Normal), not to the SemiBold subtitle1.
     */
    val subtitle: TextStyle get() = subtitle3
    val body: TextStyle get() = body2
    /**
     * base, body and menuItem all resolve to body2 (14sp, Normal), so changing body2 restyles all
     * three.
     */
    val base: TextStyle get() = body2
    val menuItem: TextStyle get() = body2
    val caption: TextStyle get() = caption2
    val multiplier: TextStyle get() = caption2
    /**
     * count, badgeText and buttonLabel share caption1 (12sp, Medium), while caption and multiplier
     * use the Normal-weight caption2.
     */
    val count: TextStyle get() = caption1
    val badgeText: TextStyle get() = caption1
    val buttonLabel: TextStyle get() = caption1
    /**
     * barButton takes body1 (14sp, Medium), which is one size smaller than button and buttonText.
     */
    val barButton: TextStyle get() = body1
    val button: TextStyle get() = subtitle2
    val buttonText: TextStyle get() = subtitle2

    /**
     * Equality is by value over the ten styles in a fixed order, so two instances built separately
     * with the same arguments compare equal; a new stored style must be added here as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleroTypography) return false

        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (caption1 != other.caption1) return false
        if (caption2 != other.caption2) return false

        return true
    }

    /**
     * Folds the ten style hashes with the multiplier 31 in the same order equals checks them,
     * keeping equal instances on equal hashes.
     */
    override fun hashCode(): Int {
        var result = h1.hashCode()
        result = 31 * result + h2.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + subtitle3.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + caption1.hashCode()
        result = 31 * result + caption2.hashCode()
        return result
    }

    /**
     * The printed prefix is "Typography", not the class name.
     */
    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, subtitle1=$subtitle1, subtitle2=$subtitle2, " +
            "subtitle3=$subtitle3, body1=$body1, body2=$body2, caption1=$caption1, caption2=$caption2)"
    }
}

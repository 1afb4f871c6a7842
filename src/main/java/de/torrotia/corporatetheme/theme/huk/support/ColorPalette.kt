/*
 * Holds the HUK color palette as one file-private value and exposes it through a single accessor.
 * The palette is built once, when this file's top-level properties are initialized, and every call
 * to getThemeColorPalette returns that same instance, so all HukTheme objects share it. Eight
 * color groups are defined: seven use a seven-step scale from lightest to darkest, and the shade
 * group has only black and white. Each entry pairs an Android color resource id with a literal
 * value, and nothing here links the two.
 */
package de.torrotia.corporatetheme.theme.huk.support

import de.torrotia.corporatetheme.R
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.color.ThemeColor
import de.torrotia.corporatetheme.color.ThemeColorPalette

/**
 * The value is private, so code outside this file can reach it only through getThemeColorPalette.
 * The resource id and the literal in each ThemeColor are set independently, so changing one leaves
 * the other as it was. Resource ids follow the pattern corporate_theme_huk_<group>_<step>. Because
 * R fields are generated from resource names, renaming or removing a color resource without
 * updating its reference here stops this file from compiling. The L suffix makes every literal a
 * Long; with a top byte of ff, a value is larger than Int.MAX_VALUE and could not be written as a
 * plain Int literal.
 */
private val themeColorPalette = CorporateColorPalette(
        primary = ThemeColorPalette.Primary(
                lightest = ThemeColor(resourceId = R.color.corporate_theme_huk_primary_lightest, rgbaValue = 0xff6ee7b7L),
                lighter = ThemeColor(resourceId = R.color.corporate_theme_huk_primary_lighter, rgbaValue = 0xff6ee7b7L),
                light = ThemeColor(resourceId = R.color.corporate_theme_huk_primary_light, rgbaValue = 0xff6ee7b7L),
                base = ThemeColor(resourceId = R.color.corporate_theme_huk_primary_base, rgbaValue = 0xfffdd319L),
                dark = ThemeColor(resourceId = R.color.corporate_theme_huk_primary_dark, rgbaValue = 0xffffbd0aL),
                darker = ThemeColor(resourceId = R.color.corporate_theme_huk_primary_darker, rgbaValue = 0xff6ee7b7L),
                darkest = ThemeColor(resourceId = R.color.corporate_theme_huk_primary_darkest, rgbaValue = 0xff6ee7b7L)
        ),
        accent = ThemeColorPalette.Accent(
                lightest = ThemeColor(resourceId = R.color.corporate_theme_huk_accent_lightest, rgbaValue = 0xffedf1f2L),
                lighter = ThemeColor(resourceId = R.color.corporate_theme_huk_accent_lighter, rgbaValue = 0xffcbd8dbL),
                light = ThemeColor(resourceId = R.color.corporate_theme_huk_accent_light, rgbaValue = 0xff97abb6L),
                base = ThemeColor(resourceId = R.color.corporate_theme_huk_accent_base, rgbaValue = 0xff4e7380L),
                dark = ThemeColor(resourceId = R.color.corporate_theme_huk_accent_dark, rgbaValue = 0xff325460L),
                darker = ThemeColor(resourceId = R.color.corporate_theme_huk_accent_darker, rgbaValue = 0xff6ee7b7L),
                darkest = ThemeColor(resourceId = R.color.corporate_theme_huk_accent_darkest, rgbaValue = 0xff6ee7b7L)
        ),
        neutral = ThemeColorPalette.Neutral(
                lightest = ThemeColor(resourceId = R.color.corporate_theme_huk_neutral_lightest, rgbaValue = 0xfff5f5f5L),
                lighter = ThemeColor(resourceId = R.color.corporate_theme_huk_neutral_lighter, rgbaValue = 0xffe5e5e5L),
                light = ThemeColor(resourceId = R.color.corporate_theme_huk_neutral_light, rgbaValue = 0xffccccccL),
                base = ThemeColor(resourceId = R.color.corporate_theme_huk_neutral_base, rgbaValue = 0xffaaaaaaL),
                dark = ThemeColor(resourceId = R.color.corporate_theme_huk_neutral_dark, rgbaValue = 0xff888888L),
                darker = ThemeColor(resourceId = R.color.corporate_theme_huk_neutral_darker, rgbaValue = 0xff666666L),
                darkest = ThemeColor(resourceId = R.color.corporate_theme_huk_neutral_darkest, rgbaValue = 0xff333333L)
        ),
        shade = ThemeColorPalette.Shade(
                black = ThemeColor(resourceId = R.color.corporate_theme_huk_shade_black, rgbaValue = 0xff000000L),
                white = ThemeColor(resourceId = R.color.corporate_theme_huk_shade_white, rgbaValue = 0xffffffffL)
        ),
        positive = ThemeColorPalette.Positive(
                lightest = ThemeColor(resourceId = R.color.corporate_theme_huk_positive_lightest, rgbaValue = 0xfff1f9e9L),
                lighter = ThemeColor(resourceId = R.color.corporate_theme_huk_positive_lighter, rgbaValue = 0xffc7e6a6L),
                light = ThemeColor(resourceId = R.color.corporate_theme_huk_positive_light, rgbaValue = 0xff9dd363L),
                base = ThemeColor(resourceId = R.color.corporate_theme_huk_positive_base, rgbaValue = 0xff73c020L),
                dark = ThemeColor(resourceId = R.color.corporate_theme_huk_positive_dark, rgbaValue = 0xff518616L),
                darker = ThemeColor(resourceId = R.color.corporate_theme_huk_positive_darker, rgbaValue = 0xff395e0fL),
                darkest = ThemeColor(resourceId = R.color.corporate_theme_huk_positive_darkest, rgbaValue = 0xff6ee7b7L)
        ),
        warning = ThemeColorPalette.Warning(
                lightest = ThemeColor(resourceId = R.color.corporate_theme_huk_warning_lightest, rgbaValue = 0xfffff0e7L),
                lighter = ThemeColor(resourceId = R.color.corporate_theme_huk_warning_lighter, rgbaValue = 0xffffc4a0L),
                light = ThemeColor(resourceId = R.color.corporate_theme_huk_warning_light, rgbaValue = 0xffff9859L),
                base = ThemeColor(resourceId = R.color.corporate_theme_huk_warning_base, rgbaValue = 0xffff6c12L),
                dark = ThemeColor(resourceId = R.color.corporate_theme_huk_warning_dark, rgbaValue = 0xffcc560eL),
                darker = ThemeColor(resourceId = R.color.corporate_theme_huk_warning_darker, rgbaValue = 0xff99410bL),
                darkest = ThemeColor(resourceId = R.color.corporate_theme_huk_warning_darkest, rgbaValue = 0xff6ee7b7L)
        ),
        critical = ThemeColorPalette.Critical(
                lightest = ThemeColor(resourceId = R.color.corporate_theme_huk_critical_lightest, rgbaValue = 0xffffe8ebL),
                lighter = ThemeColor(resourceId = R.color.corporate_theme_huk_critical_lighter, rgbaValue = 0xffffa1adL),
                light = ThemeColor(resourceId = R.color.corporate_theme_huk_critical_light, rgbaValue = 0xffff5a6fL),
                base = ThemeColor(resourceId = R.color.corporate_theme_huk_critical_base, rgbaValue = 0xffff1331L),
                dark = ThemeColor(resourceId = R.color.corporate_theme_huk_critical_dark, rgbaValue = 0xffb30d22L),
                darker = ThemeColor(resourceId = R.color.corporate_theme_huk_critical_darker, rgbaValue = 0xff7d0918L),
                darkest = ThemeColor(resourceId = R.color.corporate_theme_huk_critical_darkest, rgbaValue = 0xff6ee7b7L)
        ),
        highlight = ThemeColorPalette.Highlight(
                lightest = ThemeColor(resourceId = R.color.corporate_theme_huk_highlight_lightest, rgbaValue = 0xffedf1f2L),
                lighter = ThemeColor(resourceId = R.color.corporate_theme_huk_highlight_lighter, rgbaValue = 0xffcbd8dbL),
                light = ThemeColor(resourceId = R.color.corporate_theme_huk_highlight_light, rgbaValue = 0xff97abb6L),
                base = ThemeColor(resourceId = R.color.corporate_theme_huk_highlight_base, rgbaValue = 0xff4e7380L),
                dark = ThemeColor(resourceId = R.color.corporate_theme_huk_highlight_dark, rgbaValue = 0xff325460L),
                darker = ThemeColor(resourceId = R.color.corporate_theme_huk_highlight_darker, rgbaValue = 0xff233b43L),
                darkest = ThemeColor(resourceId = R.color.corporate_theme_huk_highlight_darkest, rgbaValue = 0xff6ee7b7L)
        )
)

/**
 * Returns the stored instance rather than building a new palette, and the return type is inferred
 * as CorporateColorPalette. Because the same object comes back on each call, HukTheme instances
 * created at different times all hold this one palette, and an identity comparison between their
 * palettes is true.
 */
fun getThemeColorPalette() = themeColorPalette

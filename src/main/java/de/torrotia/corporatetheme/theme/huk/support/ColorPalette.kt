package de.torrotia.corporatetheme.theme.huk.support

import de.torrotia.corporatetheme.R
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.color.ThemeColor
import de.torrotia.corporatetheme.color.ThemeColorPalette

/**
 * Created once when this file's class is loaded and reachable only through getThemeColorPalette.
 * Each group runs through seven steps from lightest to darkest, except Shade, which has only black
 * and white. Every ThemeColor holds both a resourceId and a literal rgbaValue, and no code here
 * derives one from the other. When a step changes, update both, or code that reads rgbaValue and
 * code that resolves resourceId can show different colors for the same slot. The L suffix keeps
 * each literal a Long. With the top byte set, e.g. 0xff000000 = 4,278,190,080, a value is already
 * above Int.MAX_VALUE (2,147,483,647), so an Int could not hold it. Accent and highlight currently
 * share the same rgbaValue from lightest through dark but point to separate resource ids. Editing
 * one group therefore leaves the other unchanged. Keep that in mind if the two are meant to stay
 * in step.
 */
private val themeColorPalette = CorporateColorPalette(
        primary = ThemeColorPalette.Primary(
                lightest = ThemeColor(colorResource = R.color.corporate_theme_huk_primary_lightest, color = 0xff6ee7b7L),
                lighter = ThemeColor(colorResource = R.color.corporate_theme_huk_primary_lighter, color = 0xff6ee7b7L),
                light = ThemeColor(colorResource = R.color.corporate_theme_huk_primary_light, color = 0xff6ee7b7L),
                base = ThemeColor(colorResource = R.color.corporate_theme_huk_primary_base, color = 0xfffdd319L),
                dark = ThemeColor(colorResource = R.color.corporate_theme_huk_primary_dark, color = 0xffffbd0aL),
                darker = ThemeColor(colorResource = R.color.corporate_theme_huk_primary_darker, color = 0xff6ee7b7L),
                darkest = ThemeColor(colorResource = R.color.corporate_theme_huk_primary_darkest, color = 0xff6ee7b7L)
        ),
        accent = ThemeColorPalette.Accent(
                lightest = ThemeColor(colorResource = R.color.corporate_theme_huk_accent_lightest, color = 0xffedf1f2L),
                lighter = ThemeColor(colorResource = R.color.corporate_theme_huk_accent_lighter, color = 0xffcbd8dbL),
                light = ThemeColor(colorResource = R.color.corporate_theme_huk_accent_light, color = 0xff97abb6L),
                base = ThemeColor(colorResource = R.color.corporate_theme_huk_accent_base, color = 0xff4e7380L),
                dark = ThemeColor(colorResource = R.color.corporate_theme_huk_accent_dark, color = 0xff325460L),
                darker = ThemeColor(colorResource = R.color.corporate_theme_huk_accent_darker, color = 0xff6ee7b7L),
                darkest = ThemeColor(colorResource = R.color.corporate_theme_huk_accent_darkest, color = 0xff6ee7b7L)
        ),
        neutral = ThemeColorPalette.Neutral(
                lightest = ThemeColor(colorResource = R.color.corporate_theme_huk_neutral_lightest, color = 0xfff5f5f5L),
                lighter = ThemeColor(colorResource = R.color.corporate_theme_huk_neutral_lighter, color = 0xffe5e5e5L),
                light = ThemeColor(colorResource = R.color.corporate_theme_huk_neutral_light, color = 0xffccccccL),
                base = ThemeColor(colorResource = R.color.corporate_theme_huk_neutral_base, color = 0xffaaaaaaL),
                dark = ThemeColor(colorResource = R.color.corporate_theme_huk_neutral_dark, color = 0xff888888L),
                darker = ThemeColor(colorResource = R.color.corporate_theme_huk_neutral_darker, color = 0xff666666L),
                darkest = ThemeColor(colorResource = R.color.corporate_theme_huk_neutral_darkest, color = 0xff333333L)
        ),
        shade = ThemeColorPalette.Shade(
                black = ThemeColor(colorResource = R.color.corporate_theme_huk_shade_black, color = 0xff000000L),
                white = ThemeColor(colorResource = R.color.corporate_theme_huk_shade_white, color = 0xffffffffL)
        ),
        positive = ThemeColorPalette.Positive(
                lightest = ThemeColor(colorResource = R.color.corporate_theme_huk_positive_lightest, color = 0xfff1f9e9L),
                lighter = ThemeColor(colorResource = R.color.corporate_theme_huk_positive_lighter, color = 0xffc7e6a6L),
                light = ThemeColor(colorResource = R.color.corporate_theme_huk_positive_light, color = 0xff9dd363L),
                base = ThemeColor(colorResource = R.color.corporate_theme_huk_positive_base, color = 0xff73c020L),
                dark = ThemeColor(colorResource = R.color.corporate_theme_huk_positive_dark, color = 0xff518616L),
                darker = ThemeColor(colorResource = R.color.corporate_theme_huk_positive_darker, color = 0xff395e0fL),
                darkest = ThemeColor(colorResource = R.color.corporate_theme_huk_positive_darkest, color = 0xff6ee7b7L)
        ),
        warning = ThemeColorPalette.Warning(
                lightest = ThemeColor(colorResource = R.color.corporate_theme_huk_warning_lightest, color = 0xfffff0e7L),
                lighter = ThemeColor(colorResource = R.color.corporate_theme_huk_warning_lighter, color = 0xffffc4a0L),
                light = ThemeColor(colorResource = R.color.corporate_theme_huk_warning_light, color = 0xffff9859L),
                base = ThemeColor(colorResource = R.color.corporate_theme_huk_warning_base, color = 0xffff6c12L),
                dark = ThemeColor(colorResource = R.color.corporate_theme_huk_warning_dark, color = 0xffcc560eL),
                darker = ThemeColor(colorResource = R.color.corporate_theme_huk_warning_darker, color = 0xff99410bL),
                darkest = ThemeColor(colorResource = R.color.corporate_theme_huk_warning_darkest, color = 0xff6ee7b7L)
        ),
        critical = ThemeColorPalette.Critical(
                lightest = ThemeColor(colorResource = R.color.corporate_theme_huk_critical_lightest, color = 0xffffe8ebL),
                lighter = ThemeColor(colorResource = R.color.corporate_theme_huk_critical_lighter, color = 0xffffa1adL),
                light = ThemeColor(colorResource = R.color.corporate_theme_huk_critical_light, color = 0xffff5a6fL),
                base = ThemeColor(colorResource = R.color.corporate_theme_huk_critical_base, color = 0xffff1331L),
                dark = ThemeColor(colorResource = R.color.corporate_theme_huk_critical_dark, color = 0xffb30d22L),
                darker = ThemeColor(colorResource = R.color.corporate_theme_huk_critical_darker, color = 0xff7d0918L),
                darkest = ThemeColor(colorResource = R.color.corporate_theme_huk_critical_darkest, color = 0xff6ee7b7L)
        ),
        highlight = ThemeColorPalette.Highlight(
                lightest = ThemeColor(colorResource = R.color.corporate_theme_huk_highlight_lightest, color = 0xffedf1f2L),
                lighter = ThemeColor(colorResource = R.color.corporate_theme_huk_highlight_lighter, color = 0xffcbd8dbL),
                light = ThemeColor(colorResource = R.color.corporate_theme_huk_highlight_light, color = 0xff97abb6L),
                base = ThemeColor(colorResource = R.color.corporate_theme_huk_highlight_base, color = 0xff4e7380L),
                dark = ThemeColor(colorResource = R.color.corporate_theme_huk_highlight_dark, color = 0xff325460L),
                darker = ThemeColor(colorResource = R.color.corporate_theme_huk_highlight_darker, color = 0xff233b43L),
                darkest = ThemeColor(colorResource = R.color.corporate_theme_huk_highlight_darkest, color = 0xff6ee7b7L)
        )
)

/**
 * Returns the same instance on every call, never a copy. Any change made through one caller's
 * reference is seen by all others.
 */
fun getThemeColorPalette() = themeColorPalette

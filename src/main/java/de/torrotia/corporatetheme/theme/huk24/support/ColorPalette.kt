/*
 * Builds the single colour palette that Huk24Theme exposes as its colorPalette. It is one
 * top-level value, created when this file's class is first loaded and then shared by every
 * Huk24Theme instance. It fills a CorporateColorPalette with eight named groups: seven run through
 * the steps lightest, lighter, light, base, dark, darker and darkest, and the shade group holds
 * only black and white. Each entry is a ThemeColor that pairs an Android colour resource id, named
 * corporate_theme_huk24_<group>_<step>, with a hex literal for the same slot. Nothing here is
 * computed, so the theme receives exactly these resource ids and literals.
 */
package de.torrotia.corporatetheme.theme.huk24.support

import de.torrotia.corporatetheme.R
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.color.ThemeColor
import de.torrotia.corporatetheme.color.ThemeColorPalette

/**
 * Every literal begins with the byte FF and is larger than Int.MAX_VALUE, so Kotlin types it as
 * Long, not Int. Values are written out per entry rather than shared, so groups that repeat one
 * another must be edited in each place. Warning repeats primary from lighter to darker (0xFFFEF1DA
 * through 0xFFF0670A), and highlight repeats accent from lighter to darker (0xFFE0F7F8 through
 * 0xFF055E5F). Group and step names are passed as Kotlin named arguments, so the order in which
 * they are written here does not change which slot each value fills.
 */
val themeColorPalette = CorporateColorPalette(
    primary = ThemeColorPalette.Primary(
        lightest = ThemeColor(R.color.corporate_theme_huk24_primary_lightest, 0xFF6EE7B7),
        lighter = ThemeColor(R.color.corporate_theme_huk24_primary_lighter, 0xFFFEF1DA),
        light = ThemeColor(R.color.corporate_theme_huk24_primary_light, 0xFFFFD385),
        base = ThemeColor(R.color.corporate_theme_huk24_primary_base, 0xFFFBA308),
        dark = ThemeColor(R.color.corporate_theme_huk24_primary_dark, 0xFFFB9105),
        darker = ThemeColor(R.color.corporate_theme_huk24_primary_darker, 0xFFF0670A),
        darkest = ThemeColor(R.color.corporate_theme_huk24_primary_darkest, 0xFF6EE7B7)
    ),
    accent = ThemeColorPalette.Accent(
        lightest = ThemeColor(R.color.corporate_theme_huk24_accent_lightest, 0xFFEDF1F2),
        lighter = ThemeColor(R.color.corporate_theme_huk24_accent_lighter, 0xFFE0F7F8),
        light = ThemeColor(R.color.corporate_theme_huk24_accent_light, 0xFF80DDE4),
        base = ThemeColor(R.color.corporate_theme_huk24_accent_base, 0xFF00ABBA),
        dark = ThemeColor(R.color.corporate_theme_huk24_accent_dark, 0xFF0395A1),
        darker = ThemeColor(R.color.corporate_theme_huk24_accent_darker, 0xFF055E5F),
        darkest = ThemeColor(R.color.corporate_theme_huk24_accent_darkest, 0xFF6EE7B7)
    ),
    neutral = ThemeColorPalette.Neutral(
        lightest = ThemeColor(R.color.corporate_theme_huk24_neutral_lightest, 0xFFF7F7F8),
        lighter = ThemeColor(R.color.corporate_theme_huk24_neutral_lighter, 0xFFE7E9EA),
        light = ThemeColor(R.color.corporate_theme_huk24_neutral_light, 0xFFCBCFD2),
        base = ThemeColor(R.color.corporate_theme_huk24_neutral_base, 0xFFB0B6BA),
        dark = ThemeColor(R.color.corporate_theme_huk24_neutral_dark, 0xFF808A90),
        darker = ThemeColor(R.color.corporate_theme_huk24_neutral_darker, 0xFF35444C),
        darkest = ThemeColor(R.color.corporate_theme_huk24_neutral_darkest, 0xFF263238)
    ),
    shade = ThemeColorPalette.Shade(
        black = ThemeColor(R.color.corporate_theme_huk24_shade_black, 0xFF000000),
        white = ThemeColor(R.color.corporate_theme_huk24_shade_white, 0xFFFFFFFF)
    ),
    positive = ThemeColorPalette.Positive(
        lightest = ThemeColor(R.color.corporate_theme_huk24_positive_lightest, 0xFFFCFFFC),
        lighter = ThemeColor(R.color.corporate_theme_huk24_positive_lighter, 0xFFEBFDEB),
        light = ThemeColor(R.color.corporate_theme_huk24_positive_light, 0xFF94F3AF),
        base = ThemeColor(R.color.corporate_theme_huk24_positive_base, 0xFF12E64E),
        dark = ThemeColor(R.color.corporate_theme_huk24_positive_dark, 0xFF00BF3B),
        darker = ThemeColor(R.color.corporate_theme_huk24_positive_darker, 0xFF097929),
        darkest = ThemeColor(R.color.corporate_theme_huk24_positive_darkest, 0xFF6EE7B7)
    ),
    warning = ThemeColorPalette.Warning(
        lightest = ThemeColor(R.color.corporate_theme_huk24_warning_lightest, 0xFFFFFCF6),
        lighter = ThemeColor(R.color.corporate_theme_huk24_warning_lighter, 0xFFFEF1DA),
        light = ThemeColor(R.color.corporate_theme_huk24_warning_light, 0xFFFFD385),
        base = ThemeColor(R.color.corporate_theme_huk24_warning_base, 0xFFFBA308),
        dark = ThemeColor(R.color.corporate_theme_huk24_warning_dark, 0xFFFB9105),
        darker = ThemeColor(R.color.corporate_theme_huk24_warning_darker, 0xFFF0670A),
        darkest = ThemeColor(R.color.corporate_theme_huk24_warning_darkest, 0xFF6EE7B7)
    ),
    critical = ThemeColorPalette.Critical(
        lightest = ThemeColor(R.color.corporate_theme_huk24_critical_lightest, 0xFFFFF8F9),
        lighter = ThemeColor(R.color.corporate_theme_huk24_critical_lighter, 0xFFFFE1E6),
        light = ThemeColor(R.color.corporate_theme_huk24_critical_light, 0xFFFFA3A3),
        base = ThemeColor(R.color.corporate_theme_huk24_critical_base, 0xFFFF3535),
        dark = ThemeColor(R.color.corporate_theme_huk24_critical_dark, 0xFFC92A2A),
        darker = ThemeColor(R.color.corporate_theme_huk24_critical_darker, 0xFF871C1C),
        darkest = ThemeColor(R.color.corporate_theme_huk24_critical_darkest, 0xFF6EE7B7)
    ),
    highlight = ThemeColorPalette.Highlight(
        lightest = ThemeColor(R.color.corporate_theme_huk24_highlight_lightest, 0xFFF5FCFF),
        lighter = ThemeColor(R.color.corporate_theme_huk24_highlight_lighter, 0xFFE0F7F8),
        light = ThemeColor(R.color.corporate_theme_huk24_highlight_light, 0xFF80DDE4),
        base = ThemeColor(R.color.corporate_theme_huk24_highlight_base, 0xFF00ABBA),
        dark = ThemeColor(R.color.corporate_theme_huk24_highlight_dark, 0xFF0395A1),
        darker = ThemeColor(R.color.corporate_theme_huk24_highlight_darker, 0xFF055E5F),
        darkest = ThemeColor(R.color.corporate_theme_huk24_highlight_darkest, 0xFF6EE7B7)
    )
)

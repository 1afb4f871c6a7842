/*
 * Builds the single colour palette that VRKTheme exposes as its colorPalette. It is one top-level
 * value, created when this file's class is first loaded and then shared by every VRKTheme
 * instance. Another palette in a sibling package has the same name, themeColorPalette, so the
 * package named in VRKTheme's import decides which palette the theme gets. The
 * CorporateColorPalette has eight named groups: seven run from lightest through darkest, and the
 * shade group holds only black and white. Each ThemeColor pairs a resource id named
 * corporate_theme_vrk_<group>_<step> with a hex literal for that slot.
 */
package de.torrotia.corporatetheme.theme.vrk.support

import de.torrotia.corporatetheme.R
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.color.ThemeColor
import de.torrotia.corporatetheme.color.ThemeColorPalette

/**
 * Every literal begins with the byte FF and exceeds Int.MAX_VALUE, so Kotlin types it as Long, not
 * Int. Values are written per entry, not referenced, so a change to one group never carries over
 * to another. Highlight repeats accent from lightest to dark (0xFFECF5FB, 0xFFD9EAF8, 0xFF86BAE5,
 * 0xFF066CB5, 0xFF044C7F), so keeping the two groups matched means editing both. Group and step
 * names are passed as named arguments, so the order in which they are written does not change
 * which slot each value fills.
 */
val themeColorPalette = CorporateColorPalette(
    primary = ThemeColorPalette.Primary(
        lightest = ThemeColor(R.color.corporate_theme_vrk_primary_lightest, 0xFFF6FAEE),
        lighter = ThemeColor(R.color.corporate_theme_vrk_primary_lighter, 0xFFDBE9B9),
        light = ThemeColor(R.color.corporate_theme_vrk_primary_light, 0xFFC2DA8B),
        base = ThemeColor(R.color.corporate_theme_vrk_primary_base, 0xFFA5C950),
        dark = ThemeColor(R.color.corporate_theme_vrk_primary_dark, 0xFF738D38),
        darker = ThemeColor(R.color.corporate_theme_vrk_primary_darker, 0xFF6EE7B7),
        darkest = ThemeColor(R.color.corporate_theme_vrk_primary_darkest, 0xFF6EE7B7)
    ),
    accent = ThemeColorPalette.Accent(
        lightest = ThemeColor(R.color.corporate_theme_vrk_accent_lightest, 0xFFECF5FB),
        lighter = ThemeColor(R.color.corporate_theme_vrk_accent_lighter, 0xFFD9EAF8),
        light = ThemeColor(R.color.corporate_theme_vrk_accent_light, 0xFF86BAE5),
        base = ThemeColor(R.color.corporate_theme_vrk_accent_base, 0xFF066CB5),
        dark = ThemeColor(R.color.corporate_theme_vrk_accent_dark, 0xFF044C7F),
        darker = ThemeColor(R.color.corporate_theme_vrk_accent_darker, 0xFF6EE7B7),
        darkest = ThemeColor(R.color.corporate_theme_vrk_accent_darkest, 0xFF6EE7B7)
    ),
    neutral = ThemeColorPalette.Neutral(
        lightest = ThemeColor(R.color.corporate_theme_vrk_neutral_lightest, 0xFFF6F6F6),
        lighter = ThemeColor(R.color.corporate_theme_vrk_neutral_lighter, 0xFFE1E1E1),
        light = ThemeColor(R.color.corporate_theme_vrk_neutral_light, 0xFFBEBEBE),
        base = ThemeColor(R.color.corporate_theme_vrk_neutral_base, 0xFF808080),
        dark = ThemeColor(R.color.corporate_theme_vrk_neutral_dark, 0xFF4B4B4B),
        darker = ThemeColor(R.color.corporate_theme_vrk_neutral_darker, 0xFF353535),
        darkest = ThemeColor(R.color.corporate_theme_vrk_neutral_darkest, 0xFF1E1E1E)
    ),
    shade = ThemeColorPalette.Shade(
        black = ThemeColor(R.color.corporate_theme_vrk_shade_black, 0xFF000000),
        white = ThemeColor(R.color.corporate_theme_vrk_shade_white, 0xFFFFFFFF)
    ),
    positive = ThemeColorPalette.Positive(
        lightest = ThemeColor(R.color.corporate_theme_vrk_positive_lightest, 0xFFECF1E6),
        lighter = ThemeColor(R.color.corporate_theme_vrk_positive_lighter, 0xFFB3C89B),
        light = ThemeColor(R.color.corporate_theme_vrk_positive_light, 0xFF7A9E50),
        base = ThemeColor(R.color.corporate_theme_vrk_positive_base, 0xFF417505),
        dark = ThemeColor(R.color.corporate_theme_vrk_positive_dark, 0xFF2E5204),
        darker = ThemeColor(R.color.corporate_theme_vrk_positive_darker, 0xFF203903),
        darkest = ThemeColor(R.color.corporate_theme_vrk_positive_darkest, 0xFF6EE7B7)
    ),
    warning = ThemeColorPalette.Warning(
        lightest = ThemeColor(R.color.corporate_theme_vrk_warning_lightest, 0xFFFDF6E6),
        lighter = ThemeColor(R.color.corporate_theme_vrk_warning_lighter, 0xFFF9DD9A),
        light = ThemeColor(R.color.corporate_theme_vrk_warning_light, 0xFFF4C34F),
        base = ThemeColor(R.color.corporate_theme_vrk_warning_base, 0xFFEFA903),
        dark = ThemeColor(R.color.corporate_theme_vrk_warning_dark, 0xFFA77602),
        darker = ThemeColor(R.color.corporate_theme_vrk_warning_darker, 0xFF755301),
        darkest = ThemeColor(R.color.corporate_theme_vrk_warning_darkest, 0xFF6EE7B7)
    ),
    critical = ThemeColorPalette.Critical(
        lightest = ThemeColor(R.color.corporate_theme_vrk_critical_lightest, 0xFFFAE6E8),
        lighter = ThemeColor(R.color.corporate_theme_vrk_critical_lighter, 0xFFEC99A4),
        light = ThemeColor(R.color.corporate_theme_vrk_critical_light, 0xFFDE4D5F),
        base = ThemeColor(R.color.corporate_theme_vrk_critical_base, 0xFFD0011B),
        dark = ThemeColor(R.color.corporate_theme_vrk_critical_dark, 0xFF920113),
        darker = ThemeColor(R.color.corporate_theme_vrk_critical_darker, 0xFF66010D),
        darkest = ThemeColor(R.color.corporate_theme_vrk_critical_darkest, 0xFF6EE7B7)
    ),
    highlight = ThemeColorPalette.Highlight(
        lightest = ThemeColor(R.color.corporate_theme_vrk_highlight_lightest, 0xFFECF5FB),
        lighter = ThemeColor(R.color.corporate_theme_vrk_highlight_lighter, 0xFFD9EAF8),
        light = ThemeColor(R.color.corporate_theme_vrk_highlight_light, 0xFF86BAE5),
        base = ThemeColor(R.color.corporate_theme_vrk_highlight_base, 0xFF066CB5),
        dark = ThemeColor(R.color.corporate_theme_vrk_highlight_dark, 0xFF044C7F),
        darker = ThemeColor(R.color.corporate_theme_vrk_highlight_darker, 0xFF033559),
        darkest = ThemeColor(R.color.corporate_theme_vrk_highlight_darkest, 0xFF6EE7B7)
    )
)

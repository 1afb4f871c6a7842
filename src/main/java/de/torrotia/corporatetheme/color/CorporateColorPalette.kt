package de.torrotia.corporatetheme.color

import de.torrotia.corporatetheme.color.ThemeColorPalette.Accent
import de.torrotia.corporatetheme.color.ThemeColorPalette.Critical
import de.torrotia.corporatetheme.color.ThemeColorPalette.Highlight
import de.torrotia.corporatetheme.color.ThemeColorPalette.Neutral
import de.torrotia.corporatetheme.color.ThemeColorPalette.Positive
import de.torrotia.corporatetheme.color.ThemeColorPalette.Primary
import de.torrotia.corporatetheme.color.ThemeColorPalette.Shade
import de.torrotia.corporatetheme.color.ThemeColorPalette.Warning

/**
 * Contains all necessary colors needed to build a corporate theme
 */
data class CorporateColorPalette(
    val primary: Primary,
    val accent: Accent,
    val neutral: Neutral,
    val shade: Shade,
    val positive: Positive,
    val warning: Warning,
    val critical: Critical,
    val highlight: Highlight,
)

/*
 * Converts theme-library values into Compose types: theme colors into Color, a ColorScheme into a
 * light-or-dark answer, and font styles into TextStyle built from dimension resources and the
 * current density during composition.
 */
package de.torrotia.uicomposables.theme.extension

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import de.torrotia.corporatetheme.color.ThemeColor
import de.torrotia.corporatetheme.typography.ThemeFontFamily
import de.torrotia.corporatetheme.typography.ThemeFontStyle

val ThemeColor.composeColor: Color
    get() = Color(this.color)

@Composable
fun ColorScheme.isLight(): Boolean {
    // Luminance runs from 0 to 1, so a white background (1.0) is light and black (0.0) is dark;
    // exactly 0.5 counts as dark.
    return this.background.luminance() > 0.5
}

@Composable
fun ThemeFontStyle.mapToTextStyle(
    fontFamily: FontFamily
): TextStyle {
    // Dp.toSp divides by the font scale, so a 16dp resource gives 16sp at scale 1 but about 12.3sp
    // at scale 1.3, and the drawn size ignores the user's font-size setting.
    val fontSize = with(LocalDensity.current) { dimensionResource(sizeResource).toSp() }

    val fontWeight = when (this.fontWeight) {
        ThemeFontFamily.FontWeight.REGULAR -> FontWeight.Normal
        ThemeFontFamily.FontWeight.MEDIUM -> FontWeight.Medium
        ThemeFontFamily.FontWeight.BOLD -> FontWeight.Bold
    }
    // Inside with(LocalDensity.current) a plain this means the Density, so the style receiver is
    // named explicitly; the same font-scale conversion applies.
    val lineHeight = with(LocalDensity.current) { dimensionResource(id = this@mapToTextStyle.lineHeight).toSp() }

    return TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight
    )
}

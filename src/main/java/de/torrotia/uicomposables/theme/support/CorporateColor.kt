/*
 * Offers a fallback corporate palette to composition, built from the default palettes of eight
 * color groups; the factory runs only when a read finds no provider above it.
 */
package de.torrotia.uicomposables.theme.support

import androidx.compose.runtime.staticCompositionLocalOf

import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.color.ThemeColorPalette

val LocalCorporateColorPalette = staticCompositionLocalOf {
    CorporateColorPalette(
        ThemeColorPalette.Primary(),
        ThemeColorPalette.Accent(),
        ThemeColorPalette.Neutral(),
        ThemeColorPalette.Shade(),
        ThemeColorPalette.Positive(),
        ThemeColorPalette.Warning(),
        ThemeColorPalette.Critical(),
        ThemeColorPalette.Highlight()
    )
}

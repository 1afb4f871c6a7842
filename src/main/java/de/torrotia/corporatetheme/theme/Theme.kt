package de.torrotia.corporatetheme.theme

import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.typography.CorporateTextStyle
import de.torrotia.corporatetheme.typography.ThemeFontFamily

/**
 * Central interface for all theme related properties ([colorPalette] and [textStyle]).
 * This class is meant to be used as the basis for all attribute variants
 * (e.g. day/night session, corporate brand).
 */
interface Theme {
    val colorPalette: CorporateColorPalette
    val defaultFontFamily: ThemeFontFamily
    /**
     * Nullable here. HukTheme narrows it to non-null because provideTextStyles accepts only a
     * non-null family.
     */
    val monospaceFontFamily: ThemeFontFamily?
    val textStyle: CorporateTextStyle

    enum class UserInterfaceMode {
        LIGHT,
        DARK
    }

    enum class Corporate {
        HUK,
        HUK_24,
        VRK
    }
}

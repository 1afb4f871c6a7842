/*
 * Builds the HUK implementation of Theme from a shared color palette and two font families, and
 * derives its text styles from those families when an instance is constructed.
 */
package de.torrotia.corporatetheme.theme.huk

import de.torrotia.corporatetheme.R
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.corporatetheme.theme.huk.support.getThemeColorPalette
import de.torrotia.corporatetheme.theme.huk.support.provideTextStyles
import de.torrotia.corporatetheme.typography.ThemeFontFamily

class HukTheme : Theme {

    override val colorPalette = getThemeColorPalette()

    override val defaultFontFamily =
        ThemeFontFamily(
            regular = R.font.roboto_regular,
            medium = R.font.roboto_medium,
            bold = R.font.roboto_bold
        )

    override val monospaceFontFamily =
        ThemeFontFamily(
            regular = R.font.roboto_monospace_regular,
            medium = R.font.roboto_monospace_medium,
            bold = R.font.roboto_monospace_bold
        )

    /**
     * This must stay below both font family properties because initializers run in declaration
     * order. The inferred non-null monospace type is what lets the family be passed here.
     */
    override val textStyle = provideTextStyles(defaultFontFamily, monospaceFontFamily)
}

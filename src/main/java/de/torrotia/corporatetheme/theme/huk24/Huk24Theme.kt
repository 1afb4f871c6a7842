package de.torrotia.corporatetheme.theme.huk24

import de.torrotia.corporatetheme.R
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.corporatetheme.theme.huk.support.provideTextStyles
import de.torrotia.corporatetheme.theme.huk24.support.themeColorPalette
import de.torrotia.corporatetheme.typography.CorporateTextStyle
import de.torrotia.corporatetheme.typography.ThemeFontFamily

/**
 * Corporate theme with its own colour palette.
 */
class Huk24Theme : Theme {

    /** @inheritdoc */
    override val colorPalette: CorporateColorPalette = themeColorPalette

    /** @inheritdoc */
    override val defaultFontFamily: ThemeFontFamily =
        ThemeFontFamily(
            R.font.roboto_regular,
            R.font.roboto_medium,
            R.font.roboto_bold
        )

    /** @inheritdoc */
    override val monospaceFontFamily: ThemeFontFamily =
        ThemeFontFamily(
            R.font.roboto_monospace_regular,
            R.font.roboto_monospace_medium,
            R.font.roboto_monospace_bold
        )

    /** @inheritdoc */
    override val textStyle: CorporateTextStyle =
        provideTextStyles(
            defaultFontFamily,
            monospaceFontFamily
        )
}

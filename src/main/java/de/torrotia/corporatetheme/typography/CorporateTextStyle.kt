/*
 * Bundles one ThemeFontStyle for each of twenty text roles, from display1 down to
 * characterSequence, into one value; copy can swap a single role and keep the rest.
 */
package de.torrotia.corporatetheme.typography

data class CorporateTextStyle(
    val display1: ThemeFontStyle,
    val display2: ThemeFontStyle,
    val display3: ThemeFontStyle,
    val headline1: ThemeFontStyle,
    val headline2: ThemeFontStyle,
    val headline3: ThemeFontStyle,
    val headline4: ThemeFontStyle,
    val headline5: ThemeFontStyle,
    val headline6: ThemeFontStyle,
    val subhead1: ThemeFontStyle,
    val subhead2: ThemeFontStyle,
    val button1: ThemeFontStyle,
    val button2: ThemeFontStyle,
    val button3: ThemeFontStyle,
    val body1: ThemeFontStyle,
    val body2: ThemeFontStyle,
    val caption: ThemeFontStyle,
    val overline: ThemeFontStyle,
    val labelSmall: ThemeFontStyle,
    val characterSequence: ThemeFontStyle
) {

    /**
     * Three variants nested here; no field stores one, so callers must keep the chosen Type
     * alongside the styles.
     */
    enum class Type {
        Default,
        Black,
        White
    }

}

/*
 * Builds the complete HUK text style set from two font families supplied by the caller.
 * provideTextStyles maps each of twenty named roles, from display1 through characterSequence, to a
 * ThemeFontStyle that combines a family, a weight and a pair of dimension resource ids for size
 * and line height. Thirteen roles use the regular weight and seven use medium. Only
 * characterSequence draws on the monospace family, and no role selects bold. Sizes are given as
 * R.dimen ids, so the actual measurements come from the dimension resources rather than from this
 * code.
 */
package de.torrotia.corporatetheme.theme.huk.support

import de.torrotia.corporatetheme.R
import de.torrotia.corporatetheme.typography.CorporateTextStyle
import de.torrotia.corporatetheme.typography.ThemeFontFamily
import de.torrotia.corporatetheme.typography.ThemeFontStyle

/**
 * Each call constructs a new CorporateTextStyle with new ThemeFontStyle objects, unlike the color
 * palette, which is shared; HukTheme calls this once per instance. Every role pairs
 * text_size_<role> with line_height_<role> using the same suffix. A new role therefore needs both
 * dimen resources to exist, otherwise its R.dimen reference does not compile. The medium-weight
 * roles are subhead1, subhead2, button1 to button3, overline and labelSmall, and every other role
 * is regular. For example, body1 resolves to the default family at REGULAR weight with
 * text_size_body1 and line_height_body1, while characterSequence takes the monospace family at
 * REGULAR weight.
 */
fun provideTextStyles(
    defaultFontFamily: ThemeFontFamily,
    monospaceFontFamily: ThemeFontFamily
) = CorporateTextStyle(
        display1 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_display1,
                lineHeight = R.dimen.line_height_display1
        ),
        display2 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_display2,
                lineHeight = R.dimen.line_height_display2
        ),
        display3 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_display3,
                lineHeight = R.dimen.line_height_display3
        ),
        headline1 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_headline1,
                lineHeight = R.dimen.line_height_headline1
        ),
        headline2 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_headline2,
                lineHeight = R.dimen.line_height_headline2
        ),
        headline3 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_headline3,
                lineHeight = R.dimen.line_height_headline3
        ),
        headline4 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_headline4,
                lineHeight = R.dimen.line_height_headline4
        ),
        headline5 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_headline5,
                lineHeight = R.dimen.line_height_headline5
        ),
        headline6 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_headline6,
                lineHeight = R.dimen.line_height_headline6
        ),
        subhead1 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.MEDIUM,
                fontSize = R.dimen.text_size_subhead1,
                lineHeight = R.dimen.line_height_subhead1
        ),
        subhead2 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.MEDIUM,
                fontSize = R.dimen.text_size_subhead2,
                lineHeight = R.dimen.line_height_subhead2
        ),
        button1 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.MEDIUM,
                fontSize = R.dimen.text_size_button1,
                lineHeight = R.dimen.line_height_button1
        ),
        button2 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.MEDIUM,
                fontSize = R.dimen.text_size_button2,
                lineHeight = R.dimen.line_height_button2
        ),
        button3 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.MEDIUM,
                fontSize = R.dimen.text_size_button3,
                lineHeight = R.dimen.line_height_button3
        ),
        body1 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_body1,
                lineHeight = R.dimen.line_height_body1
        ),
        body2 = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_body2,
                lineHeight = R.dimen.line_height_body2
        ),
        caption = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_caption,
                lineHeight = R.dimen.line_height_caption
        ),
        overline = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.MEDIUM,
                fontSize = R.dimen.text_size_overline,
                lineHeight = R.dimen.line_height_overline
        ),
        labelSmall = ThemeFontStyle(
                fontFamily = defaultFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.MEDIUM,
                fontSize = R.dimen.text_size_labelSmall,
                lineHeight = R.dimen.line_height_labelSmall
        ),
        characterSequence = ThemeFontStyle(
                fontFamily = monospaceFontFamily,
                fontWeight = ThemeFontFamily.FontWeight.REGULAR,
                fontSize = R.dimen.text_size_characterSequence,
                lineHeight = R.dimen.line_height_characterSequence
        )
)

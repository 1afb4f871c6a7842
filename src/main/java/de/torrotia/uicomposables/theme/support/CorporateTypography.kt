/*
 * Holds one TextStyle for each named text role, bundled into a single value that composables
 * receive and read as one typography set.
 */
package de.torrotia.uicomposables.theme.support

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class CorporateTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val headline1: TextStyle,
    val headline2: TextStyle,
    val headline3: TextStyle,
    val headline4: TextStyle,
    val headline5: TextStyle,
    val headline6: TextStyle,
    val subhead1: TextStyle,
    val subhead2: TextStyle,
    val button1: TextStyle,
    val button2: TextStyle,
    val button3: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val caption: TextStyle,
    val overline: TextStyle,
    val labelSmall: TextStyle,
    val characterSequence: TextStyle
)

/*
 * Exposes the typography set through a composition local, so composables under a provider read the
 * styles supplied there instead of taking them as parameters; JvmName fixes the Java class name.
 */
@file:JvmName("CorporateTypographyKt")

package de.torrotia.uicomposables.theme.support

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * A static local does not track individual reads: providing a different value recomposes the whole
 * provided subtree, which suits values that change rarely.
 */
val LocalCorporateTypography: ProvidableCompositionLocal<CorporateTypography> = staticCompositionLocalOf {
    // Used only when no provider is present: every role gets TextStyle.Default, so text renders
    // unstyled instead of failing.
    CorporateTypography(
        display1 = TextStyle.Default,
        display2 = TextStyle.Default,
        display3 = TextStyle.Default,
        headline1 = TextStyle.Default,
        headline2 = TextStyle.Default,
        headline3 = TextStyle.Default,
        headline4 = TextStyle.Default,
        headline5 = TextStyle.Default,
        headline6 = TextStyle.Default,
        subhead1 = TextStyle.Default,
        subhead2 = TextStyle.Default,
        button1 = TextStyle.Default,
        button2 = TextStyle.Default,
        button3 = TextStyle.Default,
        body1 = TextStyle.Default,
        body2 = TextStyle.Default,
        caption = TextStyle.Default,
        overline = TextStyle.Default,
        labelSmall = TextStyle.Default,
        characterSequence = TextStyle.Default,
    )
}

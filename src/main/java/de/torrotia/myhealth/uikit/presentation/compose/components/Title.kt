/*
 * Draws a title as Headline5 text in the color scheme's onBackground color so it stays legible on
 * the background, and provides a light-mode preview of it.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun Title(modifier: Modifier = Modifier, text: String) = Headline5(
    modifier = modifier,
    text = text,
    color = corporateColorScheme.onBackground
)

/**
 * The preview wraps the title in CorporateTheme with the light interface mode.
 */
@Preview
@Composable
private fun TitlePreview() = CorporateTheme(Theme.Corporate.HUK, Theme.UserInterfaceMode.LIGHT) {
    Title(
        text = "Title"
    )
}

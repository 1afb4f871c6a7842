/*
 * Draws a rounded, full-width card in the theme's surface colour, with optional body text above a
 * full-width secondary outline button that calls the caller's click lambda. When text is given, it
 * takes the height left above the button. A preview shows the card with and without text.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomposables.buttons.OutlineButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun ButtonCard(
    modifier: Modifier = Modifier,
    text: String? = null,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    val surfaceColor = corporateColorScheme.surface

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = surfaceColor
    ) {
        // Arrangement.Bottom pushes the children to the bottom of any extra height the column
        // gets, so a card without text keeps its button at the bottom edge.
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // With null text no Body1 is emitted, and the card holds only the button with its 16dp
            // padding on every side.
            if (text != null) {
                Body1(
                    text = text,
                    color = corporateColorScheme.onSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                        .weight(weight = 1f)
                )
            }
            // Padding comes after fillMaxWidth, so the button is 32dp narrower than the card; for
            // example, a 360dp card gives a 328dp button.
            OutlineButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = onButtonClick,
                text = buttonText,
                type = Type.SECONDARY,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview
@Composable
private fun ButtonCardPreview() {
    CorporateTheme(
        corporate = Theme.Corporate.HUK,
        userInterfaceMode = Theme.UserInterfaceMode.LIGHT,
    ) {
        // Stacks both variants 16dp apart in the light theme so the layouts with and without text
        // can be compared.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ButtonCard(
                text = "Quia et in minima fuga et maiores ab sed ipsum pariatur.",
                buttonText = "Button"
            ) { }

            ButtonCard(
                buttonText = "Button"
            ) { }
        }
    }
}

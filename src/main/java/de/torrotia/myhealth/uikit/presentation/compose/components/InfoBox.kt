/*
 * Draws a rounded neutral surface holding a padded column with the optional title, the always
 * present text and the optional full-width button; title and button are left out when their
 * strings are null, and only the button forwards taps to onButtonClick.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.torrotia.uicomposables.buttons.OutlineButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Subhead1
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * An information box: an optional title above the text and, when buttonText is given, a button
 * below it that calls onButtonClick.
 */
@Composable
fun InfoBox(
    modifier: Modifier = Modifier,
    text: String,
    title: String? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = corporateColorScheme.neutralVariant
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            if (title != null) {
                // The bottom padding separates the title from the text; with no title the text
                // starts right at the column's padding.
                Subhead1(
                    text = title,
                    color = corporateColorScheme.onNeutralVariant,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
            Body1(text = text, color = corporateColorScheme.onNeutralVariant)
            if (buttonText != null) {
                // The top padding that sets the gap to the text sits in the button's own modifier,
                // so it disappears together with the button.
                OutlineButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    onClick = onButtonClick,
                    text = buttonText,
                    type = Type.SECONDARY,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/*
 * Renders a string as a row of tiles, one per character, each drawn by Digit on a rounded neutral
 * background with 8dp padding and a 4dp gap between neighbors. The preview shows it inside a light
 * CorporateTheme.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomposables.text.CharacterSequence
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun DigitGroup(
    modifier: Modifier = Modifier,
    value: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Every character, spaces included, becomes its own tile. The preview value "370 87 136"
        // yields ten tiles, two of them blank.
        value.forEachIndexed { index, char ->
            Digit(char)
            // Spacers go only between tiles, so n characters get n-1 gaps. An empty string leaves
            // the Row empty.
            if (index != value.lastIndex) {
                Spacer(Modifier.size(4.dp))
            }
        }
    }
}

@Composable
fun Digit(char: Char) {
    // Digit takes no modifier, so each tile's size follows from its text plus the 8dp padding on
    // every side.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(
                color = corporateColorScheme.neutral,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp)
    ) {
        CharacterSequence(
            "$char",
            corporateColorScheme.onNeutral,
        )
    }
}

@Preview
@Composable
fun DigitGroupPreview() = CorporateTheme(
    Theme.Corporate.HUK,
    Theme.UserInterfaceMode.LIGHT,
) {
    DigitGroup(value = "370 87 136")
}

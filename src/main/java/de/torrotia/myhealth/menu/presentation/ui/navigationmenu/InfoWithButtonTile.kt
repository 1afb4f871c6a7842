/*
 * Lays out a tile surface with a padded column: title, then the info text taking all height left
 * over, then the button. The padding and the hidden flag are state handed to the text layout
 * callback, and both are read back by the column, so each change recomposes the tile and lays the
 * text out again. Only the button forwards taps to onClick; the surface itself is not clickable.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torrotia.uicomposables.buttons.OutlineButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * A menu tile with a title, an information text and a button at the bottom. While the text
 * overflows the tile, [InfoWithButtonTileOverflowCheck] shrinks the padding and finally hides the
 * text. isLargeText takes the larger title style.
 */
@Composable
fun InfoWithButtonTile(
    title: String?,
    infotext: String?,
    buttonText: String?,
    modifier: Modifier = Modifier,
    identifier: String = "",
    isLargeText: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Keyed on infotext: new text starts again at 16dp padding and visible, so shrinking done for
    // an earlier text is not carried over.
    val padding = remember(infotext) { mutableStateOf(16.dp) }
    val contentHidden = remember(infotext) { mutableStateOf(false) }

    Surface(
        color = corporateColorScheme.tileSurface,
        shadowElevation = 4.dp,
        shape = RoundedCornerShape(12.dp),
        modifier = modifier.testTag(identifier)
    ) {
        // The padding is read from state here, so a smaller value set by the overflow check takes
        // effect on the next composition.
        Column(modifier = Modifier.fillMaxSize().padding(padding.value)) {
            if (title != null) {
                if (isLargeText) {
                    Headline5(text = title, color = corporateColorScheme.onTileSurface)
                } else {
                    Headline6(text = title, color = corporateColorScheme.onTileSurface)
                }
            }
            if (infotext != null && !contentHidden.value) {
                // weight(1f) bounds the text to the height between title and button, so the text
                // is laid out within that height, which is what the layout callback receives.
                Body1(
                    text = infotext,
                    color = corporateColorScheme.onTileSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = 8.dp),
                    onTextLayout = remember(padding, contentHidden) { InfoWithButtonTileOverflowCheck(padding, contentHidden) }
                )
            } else {
                // Keeps the button at the bottom when there is no text or the text is hidden.
                Spacer(modifier = Modifier.weight(1f))
            }
            if (buttonText != null) {
                OutlineButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick,
                    text = buttonText,
                    type = Type.SECONDARY,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/*
 * Draws an advertisement tile as layers in one Box: the background colour, then the optional image
 * cropped to fill the tile, then a padded column of text with the button pinned to the bottom.
 * Each of title, description and button is left out when its value is null, and only the button
 * forwards taps to onClick.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * One advertisement: its background image (or colour) with title, description and a button at
 * the bottom that calls onClick.
 */
@Composable
fun AdvertisementTile(
    backgroundColor: Color,
    title: String?,
    description: String?,
    buttonTitle: String?,
    modifier: Modifier = Modifier,
    backgroundImageRef: String? = null,
    identifier: String = "",
    onClick: () -> Unit = {}
) {
    // The Box stacks its children in order, so the colour lies under the image and the text column
    // lies above both.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .testTag(identifier)
    ) {
        if (backgroundImageRef != null) {
            // Crop scales the image to cover the whole tile and cuts off what overflows; with no
            // content description it is treated as decoration.
            AsyncImage(
                model = backgroundImageRef,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        }
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)) {
            if (title != null) {
                Headline6(text = title, color = corporateColorScheme.onSurface)
            }
            if (description != null) {
                Body1(
                    text = description,
                    color = corporateColorScheme.onSurface,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            // Takes all height left in the column, so the button sits at the bottom edge whether
            // or not title and description are present.
            Spacer(modifier = Modifier.weight(1f))
            if (buttonTitle != null) {
                FilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick,
                    text = buttonTitle,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/*
 * Draws a centered confirmation layout inside BaseScreen: an icon, a title, a summary and an
 * optional action button stacked top to bottom. The caller supplies all text and the icon, and the
 * caller's isLoading flag drives the button's spinner and enabled state.
 */
package de.torrotia.myhealth.uikit.presentation.compose.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Only title, summary and icon are required; the button parameters all default to null, so by
 * default no button is drawn.
 */
@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    title: String,
    summary: String,
    icon: Painter,
    buttonTitle: String? = null,
    @DrawableRes buttonIcon: Int? = null,
    isLoading: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
) {

    // The column centers its children horizontally with 16dp side padding, and the caller's
    // scrollable flag is passed through unchanged.
    BaseScreen(
        modifier = modifier,
        scrollable = scrollable,
        true,
        contentAlignment = Alignment.CenterHorizontally,
        PaddingValues(horizontal = 16.dp)
    ) {
        // Color.Unspecified keeps the painter's own colors instead of tinting it, and the title
        // doubles as the accessibility description.
        Icon(
            modifier = Modifier.padding(bottom = 24.dp),
            painter = icon,
            contentDescription = title,
            tint = Color.Unspecified,
        )

        Headline6(
            modifier = Modifier.padding(bottom = 8.dp),
            text = title,
            color = corporateColorScheme.onBackground,
            textAlign = TextAlign.Center
        )

        Body1(
            text = summary,
            color = corporateColorScheme.onBackground,
            textAlign = TextAlign.Center
        )

        // The button is only shown when both a title and a click handler are given
        if (buttonTitle != null && onButtonClick != null) {
            // The button is enabled only when isLoading is false, so taps are blocked while it
            // shows loading; with isLoading true, enabled is false.
            FilledButton(
                text = buttonTitle,
                icon = buttonIcon,
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                isLoading = isLoading,
                type = Type.SECONDARY,
                onClick = onButtonClick,
                textAlign = TextAlign.Center,
                enabled = isLoading.not()
            )
        }
    }
}

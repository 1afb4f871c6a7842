/*
 * Shows an error state inside BaseScreen: an icon, a centred headline and summary, and a
 * full-width retry button. Unless overridden, the texts and icon come from the connection-error
 * resources. The caller owns the retry handler and the loading flag, and the button reacts to that
 * flag. A preview renders the default screen inside PreviewTheme.
 */
package de.torrotia.myhealth.uikit.presentation.compose.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The defaults are read through stringResource and painterResource during composition, so they
 * follow the current locale and configuration.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    title: String = stringResource(R.string.screen_connection_error_title),
    summary: String = stringResource(R.string.screen_connection_error_summary),
    icon: Painter = painterResource(R.drawable.ic_screen_error_connection),
    buttonTitle: String = stringResource(R.string.error_retry_title),
    isLoading: Boolean = false,
    onButtonClick: () -> Unit
) {
    // The children are centred horizontally with 16dp padding on the left and right.
    BaseScreen(
        modifier,
        scrollable,
        true,
        Alignment.CenterHorizontally,
        PaddingValues(horizontal = 16.dp),
    ) {
        // The title doubles as the accessibility description, and Color.Unspecified keeps the
        // drawable's own colours instead of tinting it.
        Icon(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.padding(bottom = 24.dp),
            tint = Color.Unspecified
        )

        Headline6(
            text = title,
            color = corporateColorScheme.onBackground,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        Body1(
            text = summary,
            color = corporateColorScheme.onBackground,
            textAlign = TextAlign.Center,
        )

        // While isLoading is true, the button shows its loading state and is disabled, so repeated
        // taps cannot call onButtonClick again.
        FilledButton(
            text = buttonTitle,
            onClick = onButtonClick,
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            isLoading = isLoading,
            type = Type.SECONDARY,
            textAlign = TextAlign.Center,
            enabled = !isLoading,
        )
    }
}

@Preview
@Composable
private fun ErrorScreenPreview() {
    PreviewTheme {
        // The empty trailing lambda is onButtonClick, and every other parameter keeps its default.
        ErrorScreen {}
    }
}

/*
 * Turns an ErrorClassification into the title, message and icon given to ErrorScreen. Layout,
 * loading state and the button callback pass through unchanged. Two previews render the
 * connection-error and other-error cases inside PreviewTheme.
 */
package de.torrotia.myhealth.uikit.presentation.compose.screen

import android.annotation.SuppressLint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.torrotia.myhealth.uikit.presentation.compose.dialog.support.ErrorClassification
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme

@Composable
fun CommonErrorScreen(
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    classification: ErrorClassification,
    isLoading: Boolean = false,
    onButtonClick: () -> Unit
) {
    // The classification holds resource ids. They are resolved here during composition, so the
    // text and icon follow the current configuration, such as the locale.
    ErrorScreen(
        modifier = modifier,
        scrollable = scrollable,
        title = stringResource(classification.screenTitle),
        summary = stringResource(classification.screenMessage),
        icon = painterResource(classification.icon),
        isLoading = isLoading,
        onButtonClick = onButtonClick
    )
}

@SuppressLint("DiscouragedApi")
@Composable
@Preview
private fun CommonErrorScreenConnectionErrorPreview() {
    PreviewTheme {
        // Only the required arguments are given, so the preview shows the defaults: scrollable
        // true and isLoading false.
        CommonErrorScreen(
            classification = ErrorClassification.CONNECTION_ERROR,
            onButtonClick = {},
        )
    }
}

@SuppressLint("DiscouragedApi")
@Composable
@Preview
private fun CommonErrorScreenOtherErrorPreview() {
    PreviewTheme {
        CommonErrorScreen(
            classification = ErrorClassification.OTHER_ERROR,
            onButtonClick = {},
        )
    }
}

/*
 * Shows the imprint text loaded through a view model, switching between a spinner, scrollable
 * Markdown and an error view according to the UiState that the model's stream emits. Loading is
 * started by an effect keyed on the model instance. The error view's retry calls the same load
 * method again, so the stream can move to a new state that recomposition then picks up.
 */
package de.torrotia.myhealth.settings.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.settings.presentation.viewmodel.ImprintViewModel
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownText
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.LocalCorporateTypography

@Composable
public fun ImprintScreen(modifier: Modifier = Modifier) {
    val model: ImprintViewModel = viewModel()
    // Keyed on the model, so plain recomposition does not reload; the effect reruns only if a
    // different model instance is returned.
    LaunchedEffect(model) { model.loadImprint() }

    Box(
        modifier = modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // collectAsState subscribes to the stream and recomposes on each new value; any state
        // other than the three handled ones draws nothing.
        when (val state = model.imprintStream.collectAsState().value) {
            is UiState.Loading -> {
                // fillMaxSize followed by wrapContentSize centres the spinner within the whole
                // Box.
                CircularProgressIndicator(
                    Modifier
                        .fillMaxSize()
                        .wrapContentSize(),
                    color = corporateColorScheme.secondary,
                )
            }

            is UiState.Success -> {
                MarkdownText(
                    content = state.value,
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    bodyTextStyle = LocalCorporateTypography.current.body2,
                )
            }

            is UiState.Failure -> {
                CommonErrorHandling(
                    cause = state.cause,
                    handlingMode = ErrorHandlingMode.Screen(),
                    onRetry = { model.loadImprint() },
                )
            }

            else -> {
            }
        }
    }
}

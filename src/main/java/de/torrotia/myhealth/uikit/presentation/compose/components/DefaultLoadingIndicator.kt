/*
 * Shows a circular progress spinner in the theme's secondary colour, centred in the space its
 * parent allows.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun DefaultLoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize claims the whole area, then wrapContentSize measures the spinner at its own size
    // and centres it by default.
    CircularProgressIndicator(
        modifier = modifier
            .fillMaxSize()
            .wrapContentSize(),
        color = corporateColorScheme.secondary
    )
}

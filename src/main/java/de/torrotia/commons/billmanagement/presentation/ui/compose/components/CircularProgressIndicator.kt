/*
 * Shows an indeterminate spinning progress indicator in the theme's secondary color, centered in
 * whatever space its parent gives it.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun BillCircularProgressIndicator() {
    // fillMaxSize claims all available space, then wrapContentSize shrinks the spinner back to its
    // own size and centers it there.
    CircularProgressIndicator(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(),
        color = corporateColorScheme.secondary
    )
}

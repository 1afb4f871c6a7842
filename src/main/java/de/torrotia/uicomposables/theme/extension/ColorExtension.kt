/*
 * Dims a color for disabled use by copying it with alpha set to 0.38, which replaces any alpha it
 * had.
 */
package de.torrotia.uicomposables.theme.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun Color.disabled(): Color {
    return this.copy(alpha = 0.38f)
}

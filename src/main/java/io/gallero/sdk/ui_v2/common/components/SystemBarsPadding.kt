package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable

/**
 * The system bars' insets as padding; with bottom false the navigation bar's bottom inset is left out.
 */
@Composable
internal fun systemBarsPaddingValues(bottom: Boolean = true): PaddingValues {
    val sides = if (bottom) WindowInsetsSides.Horizontal + WindowInsetsSides.Vertical
    else WindowInsetsSides.Horizontal + WindowInsetsSides.Top
    return WindowInsets.systemBars.only(sides).asPaddingValues()
}

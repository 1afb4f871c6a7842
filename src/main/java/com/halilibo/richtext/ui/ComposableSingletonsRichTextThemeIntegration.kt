/*
 * Holds two shared composable lambdas that each run content with one Material 3 composition local
 * overridden.
 */
package com.halilibo.richtext.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object ComposableSingletonsRichTextThemeIntegration {
    /**
     * The new text style applies only inside content; code outside it still sees the previous
     * LocalTextStyle.
     */
    val lambda1: @Composable (TextStyle, @Composable () -> Unit) -> Unit =
        { newTextStyle, content ->
            CompositionLocalProvider(LocalTextStyle provides newTextStyle) { content() }
        }

    /**
     * Same pattern for LocalContentColor, scoped to content.
     */
    val lambda2: @Composable (Color, @Composable () -> Unit) -> Unit =
        { color, content ->
            CompositionLocalProvider(LocalContentColor provides color) { content() }
        }
}

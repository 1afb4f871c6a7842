/*
 * Fixed dp sizes for the Compose UI, reached as Constants.Ui; internal, so visible only inside
 * this module.
 */
package io.gallero.sdk.ui_v2.common

import androidx.compose.ui.unit.dp

internal object Constants {
    object Ui {
        val buttonHeight = 56.dp
        val iconSize = 32.dp
        val spacing = 10.dp
        val padding = 16.dp
        val margin = 16.dp

        val spacingSmall = 4.dp
        val largeSize = 64.dp
        val finderBottomOffset = 16.dp
    }
}

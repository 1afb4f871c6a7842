package de.torrotia.myhealth.submission.tips.presentation.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How the tip items are laid out in rows; itemsPerRow is at least 1.
 */
data class TipsLayoutConfiguration(
    val itemsPerRow: Int,
    val maxRowWidth: Dp,
    val horizontalItemSpacing: Dp,
    val verticalItemSpacing: Dp,
) {
    companion object {
        /**
         * Two tips a row on phones, three on screens at least 600dp wide.
         */
        val current: TipsLayoutConfiguration
            @Composable
            @ReadOnlyComposable
            get() = if (LocalConfiguration.current.screenWidthDp >= 600) {
                TipsLayoutConfiguration(3, 600.dp, 16.dp, 24.dp)
            } else {
                TipsLayoutConfiguration(2, 480.dp, 16.dp, 24.dp)
            }
    }
}

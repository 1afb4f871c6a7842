/*
 * Adds space equal to the system status bar height, read from the platform dimension resource,
 * unless the top bar configuration turns it off.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

/**
 * Spacer with the height of the system status bar, shown only when the top bar configuration asks for it.
 */
@Composable
internal fun StatusBarSpacer() {
    if (!LocalGalleroTopBarConfiguration.current.addStatusBarPadding) return
    val density = LocalDensity.current
    val context = LocalContext.current
    // Looks up the platform status bar dimension by name once and keeps the id across
    // recompositions.
    val statusBarResId = remember {
        context.resources.getIdentifier("status_bar_height", "dimen", "android")
    }
    // Converts the pixel height to dp with the density at first composition, for example 48 px at
    // density 2 gives 24 dp.
    val statusBarHeight = remember { with(density) { context.resources.getDimensionPixelSize(statusBarResId).toDp() } }

    Spacer(modifier = Modifier
        .height(statusBarHeight)
        .fillMaxWidth()
    )
}

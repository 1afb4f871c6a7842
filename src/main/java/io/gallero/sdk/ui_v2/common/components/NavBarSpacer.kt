/*
 * Reserves vertical space at the bottom for the system navigation bar: a full-width Spacer takes
 * its height from navigationBarHeight, which reads the platform dimension or yields zero when the
 * top bar configuration turns the padding off.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun NavBarSpacer() {
    Spacer(
        modifier = Modifier
            .height(navigationBarHeight())
            .fillMaxWidth(),
    )
}

/** Height of the system navigation bar if the spacer is enabled, otherwise zero. */
@Composable
@ReadOnlyComposable
fun navigationBarHeight(): Dp {
    val resources = LocalContext.current.resources
    // Resolves the framework's own dimen by name from the android package, not from the app's
    // resources.
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Read from a composition local, so an enclosing provider decides whether the padding applies.
    val configuration = LocalGalleroTopBarConfiguration.current
    return if (configuration.addNavigationBarPadding) {
        with(LocalDensity.current) {
            // Converts pixels to dp with the current density, e.g. 126 px at density 3.0 gives 42
            // dp.
            resources.getDimensionPixelSize(id).toDp()
        }
    } else {
        0.dp
    }
}

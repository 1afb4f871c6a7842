/*
 * Draws the info drawable, described as "Info", and tints it only when requested.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import de.torrotia.myhealth.menu.R

@Composable
internal fun IconTileInfoImage(
    tintIcon: Boolean,
    tintColor: Color
) {
    Image(
        painter = painterResource(id = R.drawable.ic_info),
        contentDescription = "Info",
        colorFilter = if (tintIcon) {
            ColorFilter.tint(tintColor)
        } else {
            // Without a filter, the drawable keeps its own colors and tintColor is ignored.
            null
        }
    )
}

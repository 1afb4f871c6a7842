/*
 * Lays out a master pane and a detail pane, choosing the arrangement by whether the current
 * context counts as a tablet.
 */
package de.torrotia.myhealth.uikit.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.uikit.presentation.compose.components.VerticalDivider
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet

@Composable
fun MasterDetailScreen(
    master: @Composable BoxScope.() -> Unit,
    detail: @Composable BoxScope.() -> Unit,
) {
    if (LocalContext.current.isTablet()) {
        Row {
            // The master pane is fixed at 360 dp, and the unweighted detail Box after the divider
            // is measured with whatever width remains.
            Box(Modifier.width(360.dp)) {
                master()
            }
            VerticalDivider()
            Box {
                detail()
            }
        }
    } else {
        // On non-tablets only the master is shown, and the detail lambda is never composed.
        Box {
            master()
        }
    }
}

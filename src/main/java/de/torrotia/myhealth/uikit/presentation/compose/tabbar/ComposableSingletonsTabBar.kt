/*
 * Holds a sample composable that shows a tab bar with three placeholder tabs, usable as preview or
 * demo content. Each tab has a distinct identifier, a stock platform drawable as its icon, no test
 * tag and an empty action, so tapping a tab does nothing.
 */
package de.torrotia.myhealth.uikit.presentation.compose.tabbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Sample content: a full-size column that pushes the tab bar to the bottom.
internal val tabBarSample: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f gives this empty box all the height the tab bar does not use; without it, the
        // top arrangement would place the bar at the top.
        Box(modifier = Modifier.weight(1f))
        TabBar(
            tabs = listOf(
                TabConfiguration(
                    identifier = 1,
                    label = "Services",
                    iconResource = android.R.drawable.arrow_down_float,
                ) {
                },
                TabConfiguration(
                    identifier = 2,
                    label = "HUK-Coburg",
                    iconResource = android.R.drawable.ic_delete,
                ) {
                },
                TabConfiguration(
                    identifier = 3,
                    label = "Einstellungen",
                    iconResource = android.R.drawable.arrow_up_float,
                ) {
                }
            )
        )
    }
}

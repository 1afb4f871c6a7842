/*
 * Holds composable lambdas for row-scoped top bar action slots, each created once in this object
 * and then shared. Two render nothing and one draws a single box.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsGalleroCommonTopBarKt {
    val emptyCommonTopBarActions: @Composable RowScope.() -> Unit = {}
    val emptyDynamicTopBarActions: @Composable RowScope.() -> Unit = {}
    /**
     * Draws one blue square, 24 dp on each side, inside the row.
     */
    val blueBoxActions: @Composable RowScope.() -> Unit = { Box(Modifier.size(24.dp).background(Color.Blue)) }
}

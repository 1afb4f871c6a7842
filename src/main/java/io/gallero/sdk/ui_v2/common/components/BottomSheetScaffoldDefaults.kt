/*
 * Fixed padding sizes in dp, a small and a large value, shared as constants.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.ui.unit.dp

object BottomSheetScaffoldDefaults {

    val smallPadding = 8.dp

    val largePadding = 56.dp
}

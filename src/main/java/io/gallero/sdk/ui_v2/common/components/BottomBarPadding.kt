package io.gallero.sdk.ui_v2.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import io.gallero.sdk.ui_v2.common.Constants

/** Gap between the bottom bar's buttons and the screen's bottom edge (above the navigation bar). */
@Composable
@ReadOnlyComposable
internal fun bottomBarPadding(): Dp = Constants.Ui.margin

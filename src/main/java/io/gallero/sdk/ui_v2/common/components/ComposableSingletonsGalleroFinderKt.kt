/*
 * Keeps two empty composable lambdas, created once, for top and bottom content slots.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.runtime.Composable

object ComposableSingletonsGalleroFinderKt {
    val emptyTopContent: @Composable () -> Unit = {}
    val emptyBottomContent: @Composable () -> Unit = {}
}

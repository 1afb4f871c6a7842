/*
 * Keeps two composable lambdas that emit nothing, each created once and shared by reference.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.runtime.Composable

object ComposableSingletonsGalleroModalBottomSheetDialogKt {
    val modalLambda1: @Composable () -> Unit = {}
    val modalLambda2: @Composable () -> Unit = {}
}

package io.gallero.sdk.ui_v2.common.components

import androidx.compose.runtime.Composable

/**
 * Both sheet content slots are empty; each is one shared instance.
 */
object ComposableSingletonsGalleroModalBottomSheetDialogKt {
    val emptySheetContent: @Composable () -> Unit = {}
    val emptyHandleContent: @Composable () -> Unit = {}
}

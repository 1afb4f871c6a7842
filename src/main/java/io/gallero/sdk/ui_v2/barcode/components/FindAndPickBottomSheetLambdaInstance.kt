package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.common.components.NavBarSpacer

/**
 * Same content as bottomSheetLambdaInstance, held as its own shared top-level instance.
 */
internal val findAndPickBottomSheetLambdaInstance: @Composable LazyItemScope.() -> Unit = {
    NavBarSpacer()
}

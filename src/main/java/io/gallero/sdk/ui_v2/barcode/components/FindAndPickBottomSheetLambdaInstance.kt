package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.common.components.NavBarSpacer

/**
 * Same content as navBarSpacerItem, held as its own shared top-level instance.
 */
internal val findAndPickNavBarSpacerItem: @Composable LazyItemScope.() -> Unit = {
    NavBarSpacer()
}

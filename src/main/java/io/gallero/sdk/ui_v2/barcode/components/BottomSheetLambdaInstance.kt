/*
 * Defines a lazy-list item lambda whose only content is NavBarSpacer.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.common.components.NavBarSpacer

/**
 * Being a top-level val, it is created once and the same lambda instance is reused wherever it is
 * referenced.
 */
internal val navBarSpacerItem: @Composable LazyItemScope.() -> Unit = {
    NavBarSpacer()
}

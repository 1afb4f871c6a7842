package io.gallero.sdk.ui_v2.common.components

import androidx.compose.material.ExperimentalMaterialApi

/**
 * Only two states: there is no half-expanded value.
 */
@ExperimentalMaterialApi
internal enum class BottomSheetValue {
    /**
     * The bottom sheet is collapsed.
     */
    Collapsed,

    /**
     * The bottom sheet is expanded.
     */
    Expanded
}

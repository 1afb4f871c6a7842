package io.gallero.sdk.ui_v2.common.components

import androidx.compose.material.ExperimentalMaterialApi

/**
 * An interface that handles changes to a set of anchors.
 */
@ExperimentalMaterialApi
internal interface AnchorChangeHandler<T> {

    /** Called every time the anchors change. */
    fun onAnchorsChanged(state: T, previousAnchors: Map<T, Float>, newAnchors: Map<T, Float>)
}

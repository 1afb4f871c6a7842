/*
 * Reacts to a row swiped end-to-start by reporting the item's uuid for deletion. It then snaps the
 * dismiss state back to Default, so the row is not left dismissed.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.animation.core.tween
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData

// Handles item delete state
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun SwipeToDeleteEffect(
    state: DismissState,
    onItemDelete: (String) -> Unit,
    data: BarcodeFormattedData
) {
    // Any other state, including a start-to-end swipe, is ignored.
    if (state.isDismissed(DismissDirection.EndToStart)) {
        onItemDelete(data.uuid)
        // reset state
        state.animateTo(DismissValue.Default, tween(durationMillis = 1))
    }
}

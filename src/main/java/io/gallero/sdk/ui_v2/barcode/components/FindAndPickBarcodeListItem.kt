/*
 * Renders one row of a find-and-pick barcode list inside a lazy list. The item at index is shown
 * as a counter cell, which can be wrapped in swipe-to-delete, and is followed by a divider. The
 * swipe wrapper drives a remembered dismiss state. A launched effect watches that state for an
 * end-to-start dismissal and hands the item's uuid to onItemDelete. The counter callbacks pass
 * straight through to the cell.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.common.GalleroColor

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.FindAndPickBarcodeListItem(
    index: Int,
    // items data
    items: List<BarcodeFormattedData>,
    // config
    config: FindAndPickScanningMode,
    manualCountChangeEnabled: Boolean,
    manualCountChangeColor: GalleroColor?,
    onItemDelete: (String) -> Unit,
    onCounterPlus: (String) -> Unit,
    onCounterMinus: (String) -> Unit,
    onCounterManual: (String) -> Unit,
) {
    // Index must lie within items, or this throws.
    val data = items[index]

    val state = rememberDismissState()
    // This is read during composition, so the effect below restarts each time the flag flips.
    val isDismissed = state.isDismissed(DismissDirection.EndToStart)

    // The effect runs on first composition, where it does nothing while the row is not dismissed.
    // It runs again once dismissal happens, and once more after the reset flips the flag back to
    // false.
    LaunchedEffect(key1 = isDismissed) {
        SwipeToDeleteEffect(state, onItemDelete, data)
    }

    // animateItemPlacement animates position changes only when the lazy list gives its items keys.
    Column(
        // animate item placement changes
        modifier = Modifier
            .animateItemPlacement()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Swiping is governed by sheetContent.swipeToDelete. A non-null manualCountChangeColor
        // argument wins over the sheet's own color, so passing null falls back to
        // sheetContent.manualCountChangeColor.
        MaybeSwipeToDismiss(
            swipeToDismissEnabled = config.sheetContent.swipeToDelete.enabled,
            item = data,
            config = config.sheetContent.swipeToDelete,
            dismissState = state,
            listCell = {
                // item content
                FindAndPickBarcodeListCell(
                    modifier = Modifier,
                    sheetContent = config.sheetContent,
                    manualCountEnabled = manualCountChangeEnabled,
                    manualCountChangeColor = manualCountChangeColor ?: config.sheetContent.manualCountChangeColor,
                    data = data,
                    notScannedColor = config.scanningNotScannedColor,
                    partiallyColor = config.scanningPartiallyColor,
                    completedColor = config.scanningCompletedColor,
                    onCounterPlus = onCounterPlus,
                    onCounterMinus = onCounterMinus,
                    onCounterManual = onCounterManual
                )
            },
            placeholder = null
        )
        // A 1dp full-width line in the sheet's divider color separates each row from the next.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    color = config.sheetContent.dividerColor.colorOrPalette()
                )
        )
    }
}

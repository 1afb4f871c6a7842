/*
 * Shows a barcode list cell that, when swiping is enabled, can be swiped from end to start to
 * reveal a delete background, driven by a DismissState the caller supplies. MaybeSwipeToDismiss
 * decides whether to wrap the cell in SwipeToDismiss. Inside the swipe, ListCellOrPlaceholder
 * chooses between the real cell and an optional placeholder. CellBackgroundForDismiss draws the
 * coloured strip with a trash icon that sits behind the sliding content.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SwipeToDelete
import io.gallero.sdk.ui_v2.common.GalleroColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CellBackgroundForDismiss(
    swipeToDelete: SwipeToDelete,
) {
    // The fixed 114.dp height matches the preview row height, and the end padding keeps the icon
    // off the right edge, which an end-to-start swipe uncovers first.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(114.dp)
            .background(swipeToDelete.backgroundColor.colorOrPalette())
            .padding(end = 29.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            painter = painterResource(id = io.gallero.sdk.ui_v2.barcode.common.R.drawable.ic_trash),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = swipeToDelete.iconColor.colorOrPalette(),
        )
    }
}

@Composable
private fun ListCellOrPlaceholder(
    item: BarcodeFormattedData,
    listCell: @Composable () -> Unit,
    placeholder: @Composable (() -> Unit)?,
) {
    // With no placeholder supplied, the item's loading and error flags are ignored and the cell is
    // always drawn.
    if (placeholder == null) {
        listCell()
        return
    }

    // Either flag alone is enough: isLoading false with isError true still shows the placeholder.
    if (item.isLoading || item.isError) {
        placeholder()
    } else {
        listCell()
    }
}

@ExperimentalMaterialApi
@Composable
internal fun MaybeSwipeToDismiss(
    swipeToDismissEnabled: Boolean,
    item: BarcodeFormattedData,
    config: SwipeToDelete,
    dismissState: DismissState,
    listCell: @Composable () -> Unit,
    placeholder: @Composable (() -> Unit)?,
) {
    val swipeable = swipeToDismissEnabled

    if (swipeable) {
        // Only EndToStart is listed, so a start-to-end drag cannot dismiss; swipe progress and
        // outcome live in the caller's dismissState.
        SwipeToDismiss(
            state = dismissState,
            modifier = Modifier
                .fillMaxWidth(),
            directions = setOf(DismissDirection.EndToStart),
            background = { CellBackgroundForDismiss(config) },
            dismissContent = { ListCellOrPlaceholder(item, listCell, placeholder) },
        )
    } else {
        // Without swiping, listCell is drawn directly and placeholder is not consulted on this
        // path.
        listCell()
    }
}

@Preview(heightDp = 114, widthDp = 360)
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun SwipeToDismissPreview() {
    // Takes the default swipeToDelete settings from MultipleScanningMode and overrides both
    // colours before drawing only the background.
    val swipeToDelete = MultipleScanningMode().sheetContent.swipeToDelete
    swipeToDelete.iconColor = GalleroColor("#AA0000")
    swipeToDelete.backgroundColor = GalleroColor("#009999")

    CellBackgroundForDismiss(swipeToDelete)
}

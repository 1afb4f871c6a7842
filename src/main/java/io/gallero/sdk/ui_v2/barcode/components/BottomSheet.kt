/*
 * Draws the bottom sheet for scanning many barcodes: a handle row, a header, a divider, and then
 * either an empty view or a list of barcode rows that can be swiped. BarcodesBottomSheet reads
 * config.sheetContent and config.mode, works out the flags for each cell, and passes those flags
 * and every callback down to SheetHeader and BarcodeList. The sheet never changes the items
 * itself. Each user action goes out through a callback, and row actions carry the barcode's uuid.
 * The only state it remembers is the list scroll position, the item count seen last time, and one
 * dismiss state per row.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleBarcodesScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SheetContent
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.components.BottomSheetRow
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

/**
 * count is separate from items. count sets the number in the header title and turns on clear-all
 * when it is above zero, while items alone decides whether the empty view or the list is shown.
 */
@Composable
fun BarcodesBottomSheet(
    modifier: Modifier = Modifier.fillMaxSize(),
    config: MultipleScanningMode,
    items: List<BarcodeFormattedData>,
    count: Int,
    showProgress: Boolean,
    submitEnabled: Boolean,
    onStartScanning: () -> Unit,
    onClearClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onItemDelete: (String) -> Unit,
    onCounterPlus: (String) -> Unit,
    onCounterMinus: (String) -> Unit,
    onCounterManual: (String) -> Unit,
) {
    Column(modifier = modifier) {

        BottomSheetRow()
        SheetHeader(
            content = config.sheetContent,
            count = count,
            showProgress = showProgress,
            submitEnabled = submitEnabled,
            onClearClick = onClearClick,
            onSubmitClick = onSubmitClick,
        )
        Spacer(modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(config.sheetContent.dividerColor.colorOrPalette()))

        // An empty list swaps in the empty view with its start-scanning action, but the header and
        // divider above it stay visible.
        if (items.isEmpty()) {
            BottomSheetEmptyView(
                modifier = Modifier,
                config = config.sheetContent,
                onStartScanningClick = onStartScanning,
            )
        } else {

            // The two flags can never both be true, because both need COUNTING mode and
            // manualCountChangeEnabled decides which one is on. In COUNTING mode with manual off,
            // the plus/minus multiplier is shown. In COUNTING mode with manual on, the manual
            // count cell is used. In any other mode, both are false.
            BarcodeList(
                content = config.sheetContent,
                showCounter = !config.sheetContent.manualCountChangeEnabled
                        && config.mode == MultipleBarcodesScanningMode.COUNTING,
                manualCountChangeEnabled = config.sheetContent.manualCountChangeEnabled
                        && config.mode == MultipleBarcodesScanningMode.COUNTING,
                manualCountChangeColor = config.sheetContent.manualCountChangeColor,
                items = items,
                onItemDelete = onItemDelete,
                onCounterPlus = onCounterPlus,
                onCounterMinus = onCounterMinus,
                onCounterManual = onCounterManual
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
private fun BarcodeList(
    content: SheetContent,
    showCounter: Boolean,
    manualCountChangeEnabled: Boolean,
    manualCountChangeColor: GalleroColor,
    items: List<BarcodeFormattedData>,
    onItemDelete: (String) -> Unit,
    onCounterPlus: (String) -> Unit,
    onCounterMinus: (String) -> Unit,
    onCounterManual: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    // Holds items.size from the last run of the effect below. It starts at 0, so the first
    // non-empty list counts as growth.
    val counter = remember { mutableStateOf(0) }

    // Scroll back to the top whenever new items were added
    LaunchedEffect(items) {
        // Only growth scrolls to the top; deletions keep the current position. For example, going
        // from 3 to 4 items scrolls up. Going from 4 to 3 does not, but it stores 3, so adding one
        // back later scrolls again.
        if (items.size > counter.value) { listState.scrollToItem(0) }
        counter.value = items.size
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        // Rows are keyed by uuid, so the dismiss state and the placement animation stay with each
        // barcode rather than with its index. uuids must be unique within items, because
        // LazyColumn rejects duplicate keys.
        items(items, key = { it.uuid }) { barcode ->
            val state = rememberDismissState()
            // The key is the dismissed flag itself, so the block runs once each time the row
            // becomes dismissed end-to-start, and again when the flag goes back to false, where
            // the check inside skips it.
            LaunchedEffect(state.isDismissed(DismissDirection.EndToStart)) {
                if (state.isDismissed(DismissDirection.EndToStart)) {
                    // First the deletion is reported, then the row snaps back to rest with a 1 ms
                    // animation. If the caller keeps the item, it therefore shows up again in
                    // place instead of staying swiped away.
                    onItemDelete(barcode.uuid)
                    state.animateTo(DismissValue.Default, tween(durationMillis = 1))
                }
            }
            // animateItemPlacement slides rows into their new positions when rows above them are
            // added or removed, and it relies on the stable uuid keys.
            Column(modifier = Modifier
                .animateItemPlacement()
                .fillMaxWidth()) {
                // Hands over both the real cell and a placeholder cell built with the same
                // manual-count flag, together with the swipe config and this row's dismiss state.
                MaybeSwipeToDismiss(
                    swipeToDismissEnabled = content.swipeToDelete.enabled,
                    item = barcode,
                    config = content.swipeToDelete,
                    dismissState = state,
                    listCell = {
                        BarcodeListCell(
                            modifier = Modifier,
                            config = content,
                            showMultiplier = showCounter,
                            isManualCount = manualCountChangeEnabled,
                            manualCountChangeColor = manualCountChangeColor,
                            barcodeFormattedData = barcode,
                            onPlusClick = onCounterPlus,
                            onMinusClick = onCounterMinus,
                            onCountClick = onCounterManual
                        )
                    },
                    placeholder = {
                        PlaceholderBarcodeListCell(
                            modifier = Modifier,
                            config = content,
                            isManualCount = manualCountChangeEnabled
                        )
                    }
                )
                // Each row ends with a 1 dp divider in the same color as the divider under the
                // header.
                Spacer(modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(content.dividerColor.colorOrPalette()))
            }
        }
        item { }
    }
}

/**
 * The content default builds a fresh MultipleScanningMode, so calling it without content uses that
 * configuration's sheet.
 */
@Composable
private fun SheetHeader(
    content: SheetContent = MultipleScanningMode().sheetContent,
    count: Int,
    showProgress: Boolean,
    submitEnabled: Boolean,
    onClearClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left and right boxes both have weight 1f, so they get equal widths and the
        // progress/title group sits in the center whatever the two buttons contain.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            GalleroButton(
                config = content.clearAllButton,
                enabled = count > 0,
                onClick = onClearClick,
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The 24 dp spinner fades in to the left of the title and uses the title's color.
            AnimatedVisibility(visible = showProgress, enter = fadeIn(), exit = fadeOut()) {
                Row(verticalAlignment = Alignment.Top) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = content.title.color.colorOrPalette()
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
            // The title is drawn only when it has text. Its styled value is used as a format
            // pattern with count, so a pattern such as "%d scanned" with count 324 gives "324
            // scanned". It is cut to one line with an ellipsis.
            if (content.title.hasText()) {
                Text(
                    text = content.title.styledTextValue().format(count),
                    color = content.title.color.colorOrPalette(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalGalleroTheme.current.typography.title.withStyledText(content.title),
                )
            }
        }

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopEnd) {
            GalleroButton(
                config = content.submitButton,
                enabled = submitEnabled,
                onClick = onSubmitClick,
            )
        }
    }
}

/**
 * The preview shows a single row next to a header count of 324, with the spinner visible and
 * submit enabled, which shows that the title follows count rather than the number of rows.
 */
@Preview(heightDp = 780, widthDp = 360)
@Composable
private fun BottomSheetPreview() {
    BarcodesBottomSheet(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        config = MultipleScanningMode(),
        items = listOf(
            BarcodeFormattedData(
                uuid = "",
                title = "title",
                subtitle = "subtitle"
            ),
        ),
        count = 324,
        showProgress = true,
        submitEnabled = true,
        onStartScanning = { },
        onClearClick = { },
        onSubmitClick = { },
        onItemDelete = { },
        onCounterPlus = { },
        onCounterMinus = { },
        onCounterManual = { },
    )
}

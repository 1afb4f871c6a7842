/*
 * Renders the find-and-pick bottom sheet: a header with clear-all and submit buttons around a
 * count title, a thin divider, and then either an empty view or a scrolling list of barcode cells.
 * FindAndPickBottomSheet reads the State values it is given and passes colors and flags from
 * FindAndPickScanningMode down to BarcodeList and on to each FindAndPickBarcodeListCell. User
 * actions leave only through the callback parameters, so the caller owns the list contents and
 * every count shown here. BarcodeList remembers the first item's uuid between list changes and
 * uses it to decide when to jump back to the top.
 */
package io.gallero.sdk.ui_v2.barcode.components

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.gallero.sdk.ui_v2.barcode.common.model.BarcodeFormattedData
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SheetContent
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.components.BottomSheetRow
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.paletteColor
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

/**
 * Reads count.value, requestedCount.value and items.value in its own scope, so a change to any of
 * them recomposes the whole sheet. submitButtonEnabled is passed on as a State, so only
 * SheetHeader reads it. The per-item callbacks are forwarded unchanged into the list.
 */
@Composable
fun FindAndPickBottomSheet(
    modifier: Modifier = Modifier.fillMaxSize(),
    config: FindAndPickScanningMode,
    items: State<List<BarcodeFormattedData>>,
    count: State<Int>,
    submitButtonEnabled: State<Boolean>,
    requestedCount: State<Int>,
    onResetClick: () -> Unit,
    onSubmitClick: () -> Unit,
    onStartScanning: () -> Unit,
    onItemReset: (String) -> Unit,
    onCounterPlus: (String) -> Unit,
    onCounterMinus: (String) -> Unit,
    onCounterManual: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetRow()
        SheetHeader(
            sheetContent = config.sheetContent,
            count = count.value,
            requestedCount = requestedCount.value,
            submitButtonEnabled = submitButtonEnabled,
            onResetClick = onResetClick,
            onSubmitClick = onSubmitClick
        )
        // A 1dp full-width line in dividerColor, drawn between the header and whichever content
        // follows.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(config.sheetContent.dividerColor.colorOrPalette())
        )
        // An empty list shows the empty view, wired to onStartScanning. Any non-empty list shows
        // BarcodeList, which gets the manual-count flag and color taken from config.sheetContent.
        if (items.value.isEmpty()) {
            BottomSheetEmptyView(
                modifier = Modifier,
                config = config.sheetContent,
                onStartScanningClick = onStartScanning
            )
        } else {
            BarcodeList(
                config = config,
                manualCountChangeEnabled = config.sheetContent.manualCountChangeEnabled,
                manualCountChangeColor = config.sheetContent.manualCountChangeColor,
                items = items,
                onItemReset = onItemReset,
                onCounterPlus = onCounterPlus,
                onCounterMinus = onCounterMinus,
                onCounterManual = onCounterManual
            )

        }
    }
}

/**
 * Draws one FindAndPickBarcodeListCell per item, keyed by uuid, and keeps the scroll position
 * unless the first item changes.
 */
@Composable
private fun BarcodeList(
    config: FindAndPickScanningMode,
    manualCountChangeEnabled:Boolean,
    manualCountChangeColor:GalleroColor,
    items: State<List<BarcodeFormattedData>>,
    onItemReset: (String) -> Unit,
    onCounterPlus: (String) -> Unit,
    onCounterMinus: (String) -> Unit,
    onCounterManual: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    // Holds the uuid of the list's first item as of the previous effect run. It starts as null, so
    // the first run on a non-empty list scrolls to index 0, which is already the position.
    val firstUuid = remember {mutableStateOf<String?>(null)}
    // Scroll back to the top whenever a different item becomes the first one
    LaunchedEffect(key1 = items.value) {
        // The effect restarts whenever the list value changes. If the first uuid changed, for
        // example "4" was inserted in front of "1", the list scrolls to the top so the new entry
        // is visible. If only counts changed and "1" is still first, the position is kept.
        if (items.value.firstOrNull()?.uuid != firstUuid.value) {
            listState.scrollToItem(0)
        }
        // Updated after the comparison so the next restart compares against this list's first item
        // and not an older one. An empty list stores null.
        firstUuid.value =   items.value.firstOrNull()?.uuid
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        // Using uuid as the key lets Compose track rows by identity when items are inserted or
        // reordered. LazyColumn requires keys to be unique, and a duplicate uuid makes it throw.
        items(
            items.value,
            key = { it.uuid }
        ) { item ->
            FindAndPickBarcodeListCell(
                sheetContent = config.sheetContent,
                manualCountEnabled = manualCountChangeEnabled,
                manualCountChangeColor = manualCountChangeColor,
                notScannedColor = config.scanningNotScannedColor,
                partiallyColor = config.scanningPartiallyColor,
                completedColor = config.scanningCompletedColor,
                data = item,
                onCounterPlus = onCounterPlus,
                onCounterMinus = onCounterMinus,
                onCounterManual = onCounterManual
            )
        }
        // A trailing 16dp gap so the last cell does not sit flush against the bottom edge.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Lays out the 34dp header row. The two side boxes each take weight 1f, so they share the leftover
 * width equally and the title stays centered between them at its natural width.
 */
@Composable
private fun SheetHeader(
    sheetContent: SheetContent,
    submitButtonEnabled: State<Boolean>,
    count: Int,
    requestedCount: Int,
    onResetClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Clear-all is enabled only when count > 0. A count of 0 disables it, and a count of 7
            // enables it.
            GalleroButton(
                config = sheetContent.clearAllButton,
                enabled = count > 0,
                onClick = onResetClick
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (sheetContent.title.visible) {
                // The title text is used as a format string with count and requestedCount as its
                // arguments. In the preview, "%d/%d scanned" with 7 and 16 gives "7/16 scanned". A
                // specifier that cannot take an Int, such as %f, makes String.format throw.
                Text(
                    text = String.format(sheetContent.title.styledTextValue(), count, requestedCount),
                    color = sheetContent.title.color.colorOrPalette(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalGalleroTheme.current.typography.title.withStyledText(sheetContent.title)
                )
            }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopEnd) {
            // Submit reads submitButtonEnabled.value here, so a change to that state recomposes
            // only the header.
            GalleroButton(
                config = sheetContent.submitButton,
                enabled = submitButtonEnabled.value,
                onClick = onSubmitClick
            )
        }
    }
}

/**
 * Previews the full sheet using a default configuration whose button and title texts are set
 * directly.
 */
@Preview(heightDp = 780, widthDp = 360)
@Composable
private fun BottomSheetPreview() {
    val modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
    val config = FindAndPickScanningMode()
    config.sheetContent.clearAllButton.text = "Reset"
    config.sheetContent.submitButton.text = "Submit"
    config.sheetContent.title.text = "%d/%d scanned"
    // The three items cover all three strip colors: 3 of 5 is partially scanned, 0 of 5 is not
    // scanned, and 5 of 5 is complete.
    val data = remember {
        mutableStateOf(
            listOf(
                BarcodeFormattedData("1","title1","%d/%d added", count = 3, expectedCount = 5),
                BarcodeFormattedData("2","title2","%d/%d added", count = 0, expectedCount = 5),
                BarcodeFormattedData("3","title3","%d/%d added", count = 5, expectedCount = 5)
            )
        )
    }
    // The values are wrapped in remembered State objects because the sheet takes State parameters,
    // just as a real caller would pass them.
    val state = remember { mutableStateOf(true) }
    val count = remember {mutableStateOf(7)}
    val requestedCount = remember {mutableStateOf(16)}
    FindAndPickBottomSheet(
        modifier = modifier,
        config = config,
        items = data,
        count = count ,
        submitButtonEnabled = state,
        requestedCount = requestedCount,
        onResetClick = { },
        onSubmitClick = {},
        onStartScanning = {},
        onItemReset = {},
        onCounterPlus={},
        onCounterMinus = {},
        onCounterManual = {}
    )
}

/**
 * Previews one cell twice with the same data, first with the manual counter shown and then without
 * it. The long title shows the single-line ellipsis.
 */
@Composable
@Preview(widthDp = 360)
private fun FindAndPickBarcodeListCellPreview() {
    val config = FindAndPickScanningMode()
    val data = BarcodeFormattedData(
        uuid= "uuid",
        title = "title long title should be truncated title long title should be truncated lol 1",
        subtitle = "%d/%d added",
        barcodeImage = "https://images.example/uploads/product-image.png",
        count = 3,
        expectedCount = 5
    )
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        FindAndPickBarcodeListCell(
            sheetContent = config.sheetContent,
            manualCountEnabled = true,
            manualCountChangeColor = config.sheetContent.manualCountChangeColor,
            notScannedColor = config.scanningNotScannedColor,
            partiallyColor = config.scanningPartiallyColor,
            completedColor = config.scanningCompletedColor,
            data = data,
            onCounterPlus = { },
            onCounterMinus = { },
            onCounterManual = {  },
        )
        FindAndPickBarcodeListCell(
            sheetContent = config.sheetContent,
            manualCountEnabled = false,
            manualCountChangeColor = config.sheetContent.manualCountChangeColor,
            notScannedColor = config.scanningNotScannedColor,
            partiallyColor = config.scanningPartiallyColor,
            completedColor = config.scanningCompletedColor,
            data = data,
            onCounterPlus = { },
            onCounterMinus = { },
            onCounterManual = {  },
        )
    }
}


/**
 * Builds one list row from left to right: a 4dp status strip colored by scan progress, a 42dp
 * image slot, the title and subtitle, and an optional counter.
 */
@Composable
internal fun FindAndPickBarcodeListCell(
    modifier:Modifier = Modifier,
    sheetContent: SheetContent,
    manualCountEnabled: Boolean,
    manualCountChangeColor: GalleroColor,
    notScannedColor: GalleroColor,
    partiallyColor: GalleroColor,
    completedColor: GalleroColor,
    data: BarcodeFormattedData,
    onCounterPlus: (String) -> Unit,
    onCounterMinus: (String) -> Unit,
    onCounterManual: (String) -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = sheetContent.sheetColor.colorOrPalette()
    ) {
        // IntrinsicSize.Min gives the row a definite height equal to its content's minimum
        // intrinsic height. The strip's fillMaxHeight then has a bounded height to fill inside the
        // unbounded LazyColumn.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first matching branch wins. A count of 0 or less is not scanned, a count between
            // 1 and expectedCount - 1 is partial, and anything from expectedCount upward is
            // complete. So 3 of 5 is partial, and both 5 of 5 and 6 of 5 are complete. With
            // expectedCount 0 and count 0, the first branch picks the not-scanned color.
            val backgroundColor = if (data.count <= 0) {
                notScannedColor.colorOrPalette()
            } else if (data.count < data.expectedCount) {
                partiallyColor.colorOrPalette()
            } else if (data.count >= data.expectedCount) {
                completedColor.colorOrPalette()
            } else {
                throw IllegalStateException("Invalid cell count state: count = ${data.count}, expected = ${data.expectedCount}")
            }
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .fillMaxHeight()
                    .background(backgroundColor),
            )
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val context = LocalContext.current
                // "BARCODE_IMAGE" marks items whose image is carried as a bitmap instead of a loadable source
                if (
                    data.barcodeImage.isNullOrEmpty().not() && data.barcodeImage != "BARCODE_IMAGE"
                ) {
                    // Any non-empty value other than the marker is handed to Coil as the image
                    // source. The placeholder must be an Android Drawable, so the palette color is
                    // converted to ARGB and wrapped in a ColorDrawable.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(data.barcodeImage)
                            .placeholder(ColorDrawable(paletteColor { it.sbColorSurfaceLow }.toArgb()))
                            .build(),
                        modifier = Modifier
                            .size(42.dp)
                            .clip(RoundedCornerShape(Constants.Ui.spacingSmall)),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                } else if (data.barcodeImage == "BARCODE_IMAGE" && data.barcodeImageBitmap != null) {
                    // The marker together with a non-null bitmap draws that bitmap directly, with
                    // no loading step.
                    Image(
                        bitmap = data.barcodeImageBitmap.asImageBitmap(),
                        contentDescription =null,
                        modifier = Modifier
                            .size(42.dp)
                            .clip(RoundedCornerShape(Constants.Ui.spacingSmall)),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // A null or empty value, or the marker without a bitmap, falls back to a plain
                    // rounded box in the placeholder color. All three branches are 42dp with the
                    // same corner clip, so text lines up across rows.
                    Box(
                        modifier = Modifier
                            .size(42.dp)
                            .clip(RoundedCornerShape(Constants.Ui.spacingSmall))
                            .background(
                                paletteColor { it.sbColorSurfaceLow },
                                RoundedCornerShape(Constants.Ui.spacingSmall)
                            ),
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the text column whatever width the image and counter leave. A
                // long title therefore ellipsizes instead of pushing the counter out of the row.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (sheetContent.barcodeItemTitle.visible) {
                        Text(
                            text = data.title,
                            color = sheetContent.barcodeItemTitle.color.colorOrPalette(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalGalleroTheme.current.typography.body1.withStyledText(sheetContent.barcodeItemTitle)
                        )
                        // The 4dp gap exists only when a title is shown, so a subtitle on its own
                        // starts at the top.
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    if (sheetContent.barcodeItemSubtitle.visible) {
                        // The subtitle is formatted with the item's count and expectedCount.
                        // "%d/%d added" with 3 and 5 gives "3/5 added".
                        Text(
                            text = String.format(sheetContent.barcodeItemSubtitle.styledTextValue(), data.count, data.expectedCount),
                            color = sheetContent.barcodeItemSubtitle.color.colorOrPalette(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalGalleroTheme.current.typography.body2.withStyledText(sheetContent.barcodeItemSubtitle)
                        )
                    }
                }
                // The counter and the spacing before it are added only when manual count change is
                // on. The counter receives the item's count, expectedCount as maxCount, its uuid,
                // and the three count callbacks.
                if (manualCountEnabled) {
                    Spacer(modifier = Modifier.width(16.dp))
                    BarcodeListItemCounter(
                        manualCountChangeColor = manualCountChangeColor,
                        manualCountOutlineColor = sheetContent.manualCountOutlineColor,
                        count = data.count,
                        maxCount = data.expectedCount,
                        uuid = data.uuid,
                        onPlusClick = onCounterPlus,
                        onMinusClick = onCounterMinus,
                        onCountClick = onCounterManual
                    )
                }
            }
        }
    }
}

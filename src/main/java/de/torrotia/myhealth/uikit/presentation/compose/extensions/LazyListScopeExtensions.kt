package de.torrotia.myhealth.uikit.presentation.compose.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

// Shared counter handing out a new content type for every grid item.
private val itemContentTypeProvider = AtomicInteger()

/**
 * Renders a grid-like structure into a *lazy* list.
 *
 * Each row is packed into a Row of [IntrinsicSize.Min] height, so the items of a row get the same height.
 *
 * Use this function only for
 * - Items having always the same height or
 * - if they are a bounded list with few items or
 * - if performance doesn't matter
 *
 * @param rowPropertyProvider
 * Transforms the items of a row into the row property, which will be passed to each item of that row.
 */
fun <I, P> LazyListScope.sameSizeItemGrid(
    items: ImmutableList<I>,
    itemsPerRow: Int,
    innerSpacing: Dp,
    rowPropertyProvider: (ImmutableList<I>) -> P,
    itemContent: @Composable (
        modifier: Modifier,
        item: I,
        rowProperty: P,
    ) -> Unit,
) {
    // One item per row needs no Row wrapper: each list item is full width and spaced by bottom
    // padding, which the last item omits.
    if (itemsPerRow == 1) {
        // Every item gets its own content type from the shared counter.
        items(items.size, key = null, contentType = { items[it].let { itemContentTypeProvider.getAndIncrement() } }) {
            val item = items[it]
            itemContent(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(bottom = if (it < items.lastIndex) innerSpacing else 0.dp),
                item,
                rowPropertyProvider(persistentListOf(item))
            )
        }
    } else {
        // step throws for an itemsPerRow of zero or less. Example: 5 items with 2 per row gives
        // row starts 0, 2 and 4.
        for (rowItemsRangeLeftIndex in items.indices step itemsPerRow) {
            item(contentType = itemContentTypeProvider.getAndIncrement()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // This range can run past the list end: start 4 with 2 per row covers indices
                    // 4 and 5, but 5 items end at 4.
                    val rowIndexRange = rowItemsRangeLeftIndex until rowItemsRangeLeftIndex + itemsPerRow
                    // Both bounds are capped at lastIndex, so that row passes subList(4, 5),
                    // holding only existing items, to rowPropertyProvider.
                    val rowProperty =
                        rowPropertyProvider(
                        items.subList(
                            fromIndex = rowIndexRange.first.coerceAtMost(items.lastIndex),
                            toIndex = rowIndexRange.last.coerceAtMost(items.lastIndex) + 1 // exclusive end
                        )
                    )

                    rowIndexRange.forEach { itemIndex ->
                        when {
                            itemIndex >= items.count() -> Box(modifier = Modifier.weight(1f)) // add empty filler items to fill the missing items to a complete line
                            else -> itemContent(Modifier.weight(1f).fillMaxHeight(), items[itemIndex], rowProperty)
                        }

                        // Spacers go between slots, fillers included, never after the last slot,
                        // so columns line up across rows.
                        if (itemIndex < rowIndexRange.last) {
                            Spacer(Modifier.width(innerSpacing))
                        }
                    }
                }
            }
            // Vertical spacers only separate rows: with 5 items and 2 per row, start 4 gives 6, so
            // none follows the last row.
            if (rowItemsRangeLeftIndex + itemsPerRow < items.count()) {
                item(contentType = "VerticalSpacer") {
                    Spacer(Modifier.height(innerSpacing))
                }
            }
        }
    }
}

/*
 * Draws a live preview of grid reordering, driven by a ReorderableGridState that holds the dragged
 * item, the target item, the grid state and the container size. reorderableVerticalGrid goes on
 * the grid itself: it records the grid's size and sends long-press drag gestures to that state.
 * DraggableItem wraps each cell and reads the same state on every recomposition. It hides the item
 * being dragged and shifts the items between the drag source and the target by one slot, so the
 * drop position looks empty before the state reports the move.
 */
package io.gallero.sdk.ui_v2.document.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps one grid cell; content receives whether this cell is the dragged one and the index the
 * cell currently appears at.
 */
@ExperimentalFoundationApi
@Composable
fun LazyGridItemScope.DraggableItem(
    dragDropState: ReorderableGridState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean, index: Int) -> Unit,
) {
    // Starts as the real index and changes only when this cell is shown shifted into a
    // neighbouring slot.
    var adjustedIndex = index

    // When nothing is dragged, both lookups fall back to -1, which matches no real index, so the
    // item is neither hidden nor shifted.
    val indexModifier =
        if (index == (dragDropState.draggedItem.value?.index ?: -1)) {
            // The dragged item itself is hidden in the grid
            Modifier.graphicsLayer {
                alpha = 0f
            }
        } else {
            // Items between the dragged item and the drop target are moved by one slot
            when {
                // Dragging forward: for dragged 2 and target 5, items 3, 4 and 5 each move back
                // one slot, so 5 takes 4's place and slot 5 is left visually free.
                dragDropState.targetItem.value != null && index <= (dragDropState.targetItem.value?.index
                    ?: -1) && index > (dragDropState.draggedItem.value?.index ?: -1) -> {
                    adjustedIndex = index - 1
                    Modifier.graphicsLayer {

                        // Reading layoutInfo inside the graphicsLayer block uses the item offsets
                        // current when the layer is drawn.
                        val droppedItem =
                            dragDropState.gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                        val shiftedItem =
                            dragDropState.gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == adjustedIndex }

                        if (shiftedItem != null) {
                            // The translation is the neighbour's offset minus this item's own
                            // offset, which moves this item onto the neighbour's slot; if this
                            // item is not visible, its offset counts as 0.
                            val translationX = -((droppedItem?.offset?.x
                                ?: 0) - shiftedItem.offset.x)
                            val translationY = -((droppedItem?.offset?.y
                                ?: 0) - shiftedItem.offset.y)

                            this.translationX = translationX.toFloat()
                            this.translationY = translationY.toFloat()
                            this.alpha = 1f
                        } else {
                            // The slot this item would move into is not visible, so there is no
                            // position to place it at and it is hidden instead.
                            this.alpha = 0f
                        }
                    }
                }
                // Dragging backward: for dragged 5 and target 2, items 2, 3 and 4 each move
                // forward one slot.
                dragDropState.targetItem.value != null && index >= (dragDropState.targetItem.value?.index
                    ?: -1) && index < (dragDropState.draggedItem.value?.index ?: -1) -> {
                    adjustedIndex = index + 1
                    Modifier.graphicsLayer {

                        val droppedItem =
                            dragDropState.gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                        val shiftedItem =
                            dragDropState.gridState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == adjustedIndex }

                        if (shiftedItem != null) {
                            val translationX = -((droppedItem?.offset?.x
                                ?: 0) - shiftedItem.offset.x)
                            val translationY = -((droppedItem?.offset?.y
                                ?: 0) - shiftedItem.offset.y)

                            this.translationX = translationX.toFloat()
                            this.translationY = translationY.toFloat()
                            this.alpha = 1f
                        } else {
                            this.alpha = 0f
                        }
                    }
                }
                else ->
                    Modifier
            }
        }
    val draggingModifier = modifier.then(indexModifier)
    Column(
        modifier = draggingModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passes the shifted index, so content labels the cell by its previewed position.
        content(index == (dragDropState.draggedItem.value?.index ?: -1), adjustedIndex)
    }
}

/**
 * remember has no keys, so the same state object is kept across recompositions and holds the
 * arguments given on first composition.
 */
@Composable
fun rememberLazyVerticalGridReorderableState(
    state: LazyGridState =
        rememberSaveable(saver = LazyGridState.Saver) {
            LazyGridState()
        },
    onPageOrderChanged: (Int, Int) -> Unit = { _, _ -> },
    scope: CoroutineScope = rememberCoroutineScope(),
) = remember { ReorderableGridState(state, scope, onPageOrderChanged) }

@Composable
fun Modifier.reorderableVerticalGrid(
    key: Any?,
    reorderingState: ReorderableGridState,
) = this
    .onGloballyPositioned {
        // Stores the grid's measured size in the shared state on every layout pass.
        reorderingState.containerSize.value = it.size
    }
    .pointerInput(key) {
        // A drag starts only after a long press, which leaves ordinary scrolling to the grid.
        detectDragGesturesAfterLongPress(
            onDrag = { _, offset -> reorderingState.onDrag(offset) },
            onDragStart = { reorderingState.onDragStart(it) },
            onDragEnd = { reorderingState.onDragEnd() },
            onDragCancel = { reorderingState.onDragCancel() },
        )
    }

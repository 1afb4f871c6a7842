/*
 * Tracks a drag-to-reorder gesture over a lazy grid. onDragStart records the touch point and the
 * visible item under it. Each onDrag adds to the displacement, animates the two offsets toward it,
 * picks the item under the current point as the target, and may start a short scroll near the top
 * or bottom edge. onDragEnd reports the source and target indices to onPageOrderChanged. Both
 * onDragEnd and onDragCancel clear the shared drag state and snap the offsets back to zero.
 */
package io.gallero.sdk.ui_v2.document.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class ReorderableGridState(
    internal val gridState: LazyGridState,
    private val coroutineScope: CoroutineScope,
    private val onPageOrderChanged: (fromIndex: Int, toIndex: Int) -> Unit
) {
    /**
     * Its height sets where the bottom auto-scroll margin begins. It starts at 0x0 until something
     * writes it.
     */
    internal val containerSize = mutableStateOf(IntSize(0, 0))

    /**
     * Adding dragOffset to this start point gives the finger's current position, in the same
     * coordinates as the grid's item offsets.
     */
    private val dragStartPosition = mutableStateOf(Offset(0f, 0f))
    private val dragOffset = mutableStateOf(Offset.Zero)
    private val animatedOffsetX = Animatable(0f)
    private val animatedOffsetY = Animatable(0f)
    /**
     * Layout info captured at drag start, so its index is the source position that onDragEnd
     * reports.
     */
    internal val draggedItem = mutableStateOf<LazyGridItemInfo?>(null)
    internal val targetItem = mutableStateOf<LazyGridItemInfo?>(null)

    /**
     * Keeps only one auto-scroll running at a time.
     */
    private var autoScrollJob by mutableStateOf<Job?>(null)

    fun getContainerSize() = containerSize
    fun getDragOffset() = dragOffset
    fun getDraggedItem() = draggedItem
    fun getGridState() = gridState
    fun getTargetItem() = targetItem
    fun getAnimatedOffsetX() = animatedOffsetX
    fun getAnimatedOffsetY() = animatedOffsetY

    fun onDrag(delta: Offset) {
        dragOffset.value += delta

        coroutineScope.launch { animatedOffsetX.animateTo(dragOffset.value.x) }
        coroutineScope.launch { animatedOffsetY.animateTo(dragOffset.value.y) }

        // The target changes only when the point lies over a visible item, so gaps between cells
        // keep the last target.
        val targetItem = findItemAt(gridState, dragOffset.value + dragStartPosition.value)
        if (targetItem != null) this.targetItem.value = targetItem

        // An active scroll only stops a new scroll from starting; the offsets and the target above
        // have already been updated.
        if (autoScrollJob?.isActive == true) return

        val autoScrollOffset = computeAutoScrollOffset()
        if (autoScrollOffset != 0f) {
            autoScrollJob = coroutineScope.launch {
                gridState.animateScrollBy(
                    value = autoScrollOffset,
                    animationSpec = tween(
                        durationMillis = 100,
                        easing = LinearEasing
                    )
                )
            }
        } else {
            autoScrollJob?.cancel()
        }
    }

    fun onDragCancel() {
        autoScrollJob?.cancel()
        autoScrollJob = null
        stopDragging()
    }

    fun onDragEnd() {
        // Both indices are read before stopDragging clears the items, and -1 stands for no item.
        val fromIndex = draggedItem.value?.index ?: -1
        val toIndex = targetItem.value?.index ?: -1

        autoScrollJob?.cancel()
        autoScrollJob = null
        stopDragging()

        // Dropping back onto the starting cell produces no callback.
        if (fromIndex != toIndex) {
            onPageOrderChanged(fromIndex, toIndex)
        }
    }

    fun onDragStart(position: Offset) {
        dragStartPosition.value = position

        val item = findItemAt(gridState, position)
        // If the press misses every visible item, draggedItem keeps its previous value.
        if (item != null) draggedItem.value = item

        if (draggedItem.value != null) {
            dragOffset.value = Offset.Zero
            coroutineScope.launch { animatedOffsetX.animateTo(0f) }
            coroutineScope.launch { animatedOffsetY.animateTo(0f) }
        }
    }

    /**
     * Vertical scroll amount while the dragged point is within a margin of the top or bottom edge,
     * halved by `hysteresisFactor`; 0 when no item is dragged or the point is outside both margins.
     */
    private fun computeAutoScrollOffset(): Float {
        return draggedItem.value?.let { item ->
            // Autoscroll proportional to the size of the item. Clamped from 300f as a minimum.
            val margin = max(item.size.height / 2f, 300f)
            // Example: for an item 400 px high, the margin is max(200, 300) = 300. At y = 100 the
            // offset is -min(200, 300) = -200, halved to -100, which scrolls up. If the container
            // is 2000 px high and y = 1900, the offset is min(200, 300) / 2 = 100, which scrolls
            // down.
            val hysteresisFactor = 2f

            val draggedItemBounds = dragOffset.value + dragStartPosition.value

            when {
                // Within the margin at the top edge
                draggedItemBounds.y < margin -> {
                    // Distance into the margin, capped at the margin
                    val offset = -min(margin - draggedItemBounds.y, margin)
                    offset / hysteresisFactor
                }

                // Within the margin at the bottom edge
                draggedItemBounds.y > containerSize.value.height - margin -> {
                    val offset = min(draggedItemBounds.y - (containerSize.value.height - margin), margin)
                    offset / hysteresisFactor
                }

                // Else, it's in the valid range, no autoscroll needed
                else -> 0f
            }
        } ?: 0f
    }

    private fun findItemAt(state: LazyGridState, point: Offset): LazyGridItemInfo? {
        // Returns the first visible item whose bounds contain the point. The point is truncated to
        // Int, and both ranges include their ends, so a shared edge goes to the item listed first.
        return state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            ((item.offset.x..(item.offset.x + item.size.width)).contains(point.x.toInt()))
                    && ((item.offset.y..(item.offset.y + item.size.height)).contains(point.y.toInt()))
        }
    }

    private fun stopDragging() {
        dragOffset.value = Offset.Zero
        draggedItem.value = null
        targetItem.value = null

        // snapTo jumps with no animation, so the dragged item returns to its place at once.
        coroutineScope.launch {
            animatedOffsetX.snapTo(0f)
            animatedOffsetY.snapTo(0f)
        }
    }
}

/*
 * Adds spacing around list and grid items as item offsets. Items whose holder implements
 * RecyclerViewItemIgnoreSpacing get no spacing at all. Every other item gets bottom space, and the
 * first item also gets top space when isTopSpacing is set. Unless isBottomOnly is set, items that
 * are not RecyclerViewSection holders also get left and right space, which is halved between
 * neighbouring grid columns.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
class RecyclerSpaceItemDecoration(
    private val space: Int,
    private val isTopSpacing: Boolean = false,
    private val isBottomOnly: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // When no view is found for the position, both marker checks below see null and the item
        // is spaced as usual.
        val childView = parent.layoutManager?.findViewByPosition(itemPosition)
        if (childView?.let { parent.getChildViewHolder(it) } is RecyclerViewItemIgnoreSpacing) {
            return
        }

        outRect.bottom = space
        if (itemPosition == 0 && isTopSpacing) {
            outRect.top = space
        }

        if (isBottomOnly) return

        if (childView?.let { parent.getChildViewHolder(it) } is RecyclerViewSection) {
            return
        }
        val spaceLeftAndRight = when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val currentSpanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)
                val currentSpanIndex =
                    layoutManager.spanSizeLookup.getSpanIndex(itemPosition, spanCount)
                // Every item in the first row also gets top space.
                if (layoutManager.spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount) == 0 &&
                    isTopSpacing
                ) {
                    outRect.top = space
                }
                when {
                    // With space 16 and three spans, a full-width item gets 16/16, the first
                    // column 16/8, the middle column 8/8 and the last column 8/16. Neighbouring
                    // columns therefore sum to 16, like the outer edges. An odd space loses a
                    // pixel to integer division.
                    currentSpanSize == spanCount -> Pair(space, space)

                    currentSpanIndex == 0 -> Pair(space, space / 2)

                    currentSpanIndex + 1 == spanCount -> Pair(space / 2, space)

                    else -> Pair(space / 2, space / 2)
                }
            }

            else -> Pair(space, space)
        }

        outRect.left = spaceLeftAndRight.first
        outRect.right = spaceLeftAndRight.second
    }
}

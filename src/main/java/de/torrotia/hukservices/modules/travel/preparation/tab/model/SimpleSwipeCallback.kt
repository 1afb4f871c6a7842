/*
 * Lets list rows be swiped to the left and passes each finished swipe to the lambda given at
 * construction. While a row slides, it paints a coloured strip and a white mark under the row. The
 * drawables are created on the first draw, not in the constructor. Whether a row may be swiped at
 * all is decided on each query from the shared EditableTabHelper flags.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.model

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import de.torrotia.hukservices.modules.travel.preparation.tab.common.EditableTabHelper
import de.torrotia.mobile.R
import de.torrotia.mobile.core.util.setColorFilter
import de.torrotia.myhealth.uikit.presentation.extensions.dpToPixel

class SimpleSwipeCallback(
    private val context: Context,
    private val onSwipedCallback: (RecyclerView.ViewHolder, Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Makes init run only once per callback, on the first drawn frame, so the drawables are not
     * rebuilt on every frame.
     */
    private var initiated = false

    var background: Drawable? = null
    private var xMark: Drawable? = null
    private var xMarkMargin = 0

    private fun init() {
        background = ColorDrawable(ContextCompat.getColor(context, R.color.orange_red))
        xMark = VectorDrawableCompat.create(context.resources, R.drawable.ic_close_yellow, null)

        xMark?.setColorFilter(ContextCompat.getColor(context, R.color.white))
        // Converts 16 dp to pixels; this is the gap between the mark and the row's right edge.
        xMarkMargin = context.dpToPixel(16)
        initiated = true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Drag directions are 0 in the constructor, so no drag ever starts and this result has no
        // effect.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipedCallback(viewHolder, direction)
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {

        // Returning 0 blocks swiping while selection mode is on or the tab is not editable.
        // Because the flags are read on each call, a change applies to the next swipe attempt.
        return if (EditableTabHelper.isSelectionMode || !EditableTabHelper.isEditableTab) {
            return 0
        } else {
            super.getSwipeDirs(recyclerView, viewHolder)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // A row that has been removed or is not yet bound has no adapter position, so nothing is
        // drawn for it.
        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            // If item is not part of adapter, no action
            return
        }

        if (!initiated) {
            this.init()
        }

        // A left swipe gives a negative dX, so the strip grows leftward from the right edge. For
        // example, with right 1080 and dX -200 the strip spans 880 to 1080.
        background?.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )

        background?.draw(c)

        val intrinsicWidth = xMark!!.intrinsicWidth
        val intrinsicHeight = xMark!!.intrinsicHeight

        // The mark sits xMarkMargin from the right edge and is centred vertically. For example, a
        // 120 px row and a 24 px mark give top = row top + 48.
        val xMarkLeft = itemView.right - xMarkMargin - intrinsicWidth
        val xMarkRight = itemView.right - xMarkMargin
        val xMarkTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        val xMarkBottom = xMarkTop + intrinsicHeight

        xMark!!.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom)
        xMark!!.draw(c)

        // The base call moves the row by dX; without it the row would not follow the finger and
        // the drawn strip would stay hidden under it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}

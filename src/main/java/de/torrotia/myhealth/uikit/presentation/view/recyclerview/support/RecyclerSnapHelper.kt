/*
 * Snaps a LinearLayoutManager list so that an item's start edge lines up with the start padding.
 * findSnapView keeps the first visible item while at least half of it shows, otherwise picks the
 * next one, and picks nothing once the last item is fully visible. calculateDistanceToFinalSnap
 * then measures that view's offset from the start. Both methods share one lazily created
 * OrientationHelper.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.support

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class RecyclerSnapHelper : LinearSnapHelper() {

    /**
     * Null until ensureOrientationHelper first runs; after that, both snap methods reuse it.
     */
    private var orientationHelper: OrientationHelper? = null

    /**
     * Gives the pixels from the view's decorated start to the start padding, for example 120 - 16
     * = 104, or 0 while no helper exists.
     */
    private fun getDistanceToStart(targetView: View): Int = orientationHelper?.let {
        it.getDecoratedStart(targetView) - it.startAfterPadding
    } ?: 0

    /**
     * Creates the helper only on first use; later calls keep that first helper whatever
     * orientation they pass.
     */
    private fun ensureOrientationHelper(
        layoutManager: RecyclerView.LayoutManager,
        orientation: Int = RecyclerView.HORIZONTAL
    ) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createOrientationHelper(
                layoutManager,
                orientation
            )
        }
    }

    @Suppress("ReturnCount")
    private fun getStartView(layoutManager: RecyclerView.LayoutManager, orientation: Int): View? {
        ensureOrientationHelper(layoutManager, orientation)

        if (layoutManager is LinearLayoutManager) {

            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Gives no snap target when nothing is visible or the last item is already completely
            // visible, so the list can rest at its end.
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION || isLastItem(layoutManager))
                return null

            val firstView = layoutManager.findViewByPosition(firstVisibleItemPosition)

            orientationHelper?.let {
                // The first view wins if its visible end is at least half its size: a size of 200
                // with end 130 keeps it, since 130 >= 100, while end 80 moves on to the next
                // position.
                return if (it.getDecoratedEnd(firstView) >= it.getDecoratedMeasurement(firstView) / 2 &&
                    it.getDecoratedEnd(firstView) > 0
                ) {
                    firstView
                } else layoutManager.run {
                    if (findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                        null
                    } else layoutManager.findViewByPosition(firstVisibleItemPosition + 1)
                }
            }
        }
        // Falls back to the parent's search when the manager is not a LinearLayoutManager.
        return super.findSnapView(layoutManager)
    }

    private fun isLastItem(layoutManager: LinearLayoutManager): Boolean =
        layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Index 0 holds the x distance and index 1 the y distance; any axis the manager cannot
        // scroll stays 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            ensureOrientationHelper(layoutManager)
            out[0] = getDistanceToStart(targetView)
        } else out[0] = 0

        if (layoutManager.canScrollVertically()) {
            ensureOrientationHelper(layoutManager, RecyclerView.VERTICAL)
            out[1] = getDistanceToStart(targetView)
        } else out[1] = 0

        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager is LinearLayoutManager) {
            // if other way arround is required then replace all of HORIZONTAL/VERTICAL
            val orientation = if (layoutManager.canScrollHorizontally()) {
                RecyclerView.HORIZONTAL
            } else RecyclerView.VERTICAL

            return getStartView(layoutManager, orientation)
        }
        return super.findSnapView(layoutManager)
    }
}

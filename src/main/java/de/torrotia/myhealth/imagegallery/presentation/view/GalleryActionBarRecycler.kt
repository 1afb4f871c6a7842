/*
 * Shows a horizontal strip of image previews that mirrors a ViewPager's page and can be reordered
 * by long-press drag. build binds one item per Uri and flags the selected one. As the pager's
 * page-change listener, onPageSelected scrolls to the current page and marks it, and removeItem
 * drops an entry and then reselects. Drags go through an ItemTouchHelper whose callback asks the
 * registered delegates on each step whether editing is allowed, and it reports the final order to
 * every delegate when the drag ends.
 */
package de.torrotia.myhealth.imagegallery.presentation.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.torrotia.myhealth.imagegallery.R
import de.torrotia.myhealth.imagegallery.presentation.view.extensions.slideBottomIn
import de.torrotia.myhealth.imagegallery.presentation.view.extensions.slideBottomOut
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewItem
import de.torrotia.myhealth.imagegallery.presentation.view.holder.GalleryPreviewViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class GalleryActionBarRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    ViewPager.OnPageChangeListener {

    /**
     * onReadOnly may return null. Moves treat null as not editable, while reports treat it as not
     * read-only.
     */
    interface Delegate {
        fun onReadOnly(): Boolean?
        fun onItemSelected()
        fun onItemMoved(images: List<Uri>, position: Int, isReadOnly: Boolean)
    }

    companion object {
        private const val DURATION_CONTROL_TOGGLE_ANIMATION = 300L
    }

    val delegates: MutableList<Delegate> = mutableListOf()

    /**
     * Attached again on every attach because detaching always removes it. The isReadonly property
     * decides this, not the build parameter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isReadonly) {
            touchHelper.attachToRecyclerView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        touchHelper.attachToRecyclerView(null)
    }

    /**
     * Its items list is edited in place by onPageSelected, removeItem and drags.
     */
    private val adapter = TypedViewHolderAdapter.Builder<GalleryPreviewItem>()
        .addFactory(
            object : TypedViewHolderFactory<GalleryPreviewItem>(GalleryPreviewItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<GalleryPreviewItem> {
                    return GalleryPreviewViewHolder(parent)
                }
            }
        ).build()

    private val touchHelper = ItemTouchHelper(DragItemTouchHelperCallback())

    /**
     * adapter and touchHelper are declared above this block, so they are already set when it runs.
     */
    init {
        initialiseLayoutManager()
        setAdapter(adapter)
    }

    private fun initialiseLayoutManager() {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false).apply {
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val imagePreviewWidth = context.resources.getDimension(R.dimen.width_nested_recycler_image).toInt()
            val imagePreviewMargin = context.resources.getDimension(R.dimen.spacing_word).toInt()

            // Prefetches as many previews as fit across the screen, rounded down. For example, a
            // 1080 px screen with 100 px previews and 8 px spacing gives 1080 / 108 = 10.
            setInitialPrefetchItemCount(screenWidth / (imagePreviewWidth + imagePreviewMargin))
        }
    }

    fun build(images: Array<Uri>, currentPosition: Int, delegate: GalleryPreviewViewHolder.Delegate, isReadonly: Boolean) {
        // The parameter shadows the property: it detaches the helper and turns off dragging on
        // items, but leaves the property unchanged.
        if (isReadonly) {
            touchHelper.attachToRecyclerView(null)
        }
        // Replaces all items; only the one at currentPosition starts selected, and none does if it
        // is out of range.
        adapter.bindItems(images.mapIndexed { index, uri ->
            GalleryPreviewItem(
                image = uri,
                isDragAble = !isReadonly,
                isSelected = index == currentPosition,
                delegate = delegate
            )
        })
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Pages beyond the strip's item count are ignored.
        if (position >= adapter.items.size) return
        smoothScrollToPosition(position)
        // Only items whose selection flips are rebound. For example, moving from page 2 to page 3
        // notifies items 2 and 3.
        adapter.items.forEachIndexed { index, galleryPreviewItem ->
            if (galleryPreviewItem.isSelected != (position == index)) {
                adapter.notifyItemChanged(index)
            }
            galleryPreviewItem.isSelected = position == index
        }
    }

    fun removeItem(position: Int, nextPosition: Int) {
        // Out-of-range positions are ignored. After removal, nextPosition is selected as if the
        // pager had moved there.
        if (adapter.items.lastIndex < position) return
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        onPageSelected(nextPosition)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    fun toggleVisibility() {
        // A translationY of 0 counts as shown, so the strip slides out; any other value slides it
        // back in.
        if (translationY == 0F) {
            slideBottomOut(DURATION_CONTROL_TOGGLE_ANIMATION)
        } else {
            slideBottomIn(DURATION_CONTROL_TOGGLE_ANIMATION)
        }
    }

    /**
     * Read only when the view is attached to a window.
     */
    var isReadonly = false

    inner class DragItemTouchHelperCallback : ItemTouchHelper.Callback() {
        private var targetPosition = 0

        /**
         * Drags start on long press. Touch swiping is off, so the swipe flags and onSwiped have no
         * effect.
         */
        override fun isLongPressDragEnabled(): Boolean = true

        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder
        ): Int {
            return makeMovementFlags(
                ItemTouchHelper.START or ItemTouchHelper.END,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            target: ViewHolder
        ): Boolean {
            // The first delegate that reports exactly false allows the step, and
            // adapter.onItemMove gets the target position before the source. If no delegate
            // reports false, the method returns false and the item does not move.
            delegates.forEach { delegate ->
                if (delegate.onReadOnly() == false) {
                    targetPosition = target.bindingAdapterPosition
                    adapter.onItemMove(
                        target.bindingAdapterPosition,
                        viewHolder.bindingAdapterPosition
                    )
                    return true
                }
            }
            return false
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            // Not implemented.
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Runs when a drag ends. Every delegate gets the whole current order and the selected
            // index, which is -1 if nothing is selected.
            delegates.forEach { delegate ->
                delegate.onItemMoved(
                    position = adapter.items.indexOfFirst { it.isSelected },
                    isReadOnly = delegate.onReadOnly() == true,
                    images = adapter.items.map { it.image }
                )
            }
        }
    }
}

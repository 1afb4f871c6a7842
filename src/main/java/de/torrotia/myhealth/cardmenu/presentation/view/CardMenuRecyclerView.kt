/*
 * A RecyclerView base that shows card menus in a two-column grid. Subclasses add their own view
 * holder factories through registerViewHolder, and the lazily built adapter also gets factories
 * for loading and card items. attachGridLayoutManager installs a span lookup that reads
 * adapter.items, so most items fill the row and runs of SimpleCardItem pair up side by side.
 * SpaceItemDecoration then turns those span sizes into gaps. onLoading swaps the content for a
 * single loading row.
 */
package de.torrotia.myhealth.cardmenu.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.torrotia.myhealth.cardmenu.R
import de.torrotia.myhealth.cardmenu.presentation.view.holder.ButtonCardItem
import de.torrotia.myhealth.cardmenu.presentation.view.holder.ButtonCardViewHolder
import de.torrotia.myhealth.cardmenu.presentation.view.holder.CardItem
import de.torrotia.myhealth.cardmenu.presentation.view.holder.CardViewHolder
import de.torrotia.myhealth.cardmenu.presentation.view.holder.SearchCardItem
import de.torrotia.myhealth.cardmenu.presentation.view.holder.SearchCardViewHolder
import de.torrotia.myhealth.cardmenu.presentation.view.holder.SimpleCardItem
import de.torrotia.myhealth.cardmenu.presentation.view.holder.SimpleCardViewHolder
import de.torrotia.myhealth.uikit.presentation.extensions.spacingByte
import de.torrotia.myhealth.uikit.presentation.extensions.spacingDefault
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

abstract class CardMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1,
) : RecyclerView(context, attributeSet, defaultStyle) {

    /**
     * Built on first access rather than during construction, so the abstract registerViewHolder is
     * not called from this class's init, where subclass fields would not yet be set.
     */
    protected val adapter: TypedViewHolderAdapter<Any> by lazy {
        TypedViewHolderAdapter.Builder<Any>()
            .apply(::registerViewHolder)
            .addFactory(object : TypedViewHolderFactory<LoadingItem>(LoadingItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<LoadingItem> =
                    LoadingViewHolder(parent)
            })
            .addFactory(object : TypedViewHolderFactory<CardItem>(CardItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<CardItem> = CardViewHolder(
                    parent
                )
            })
            .addFactory(object : TypedViewHolderFactory<ButtonCardItem>(ButtonCardItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<ButtonCardItem> =
                    ButtonCardViewHolder(
                        parent
                    )
            })
            .addFactory(object : TypedViewHolderFactory<SearchCardItem>(SearchCardItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<SearchCardItem> =
                    SearchCardViewHolder(
                        parent
                    )
            })
            .addFactory(object : TypedViewHolderFactory<SimpleCardItem>(SimpleCardItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<SimpleCardItem> =
                    SimpleCardViewHolder(
                        parent
                    )
            })
            .build()
    }

    init {
        addItemDecoration(SpaceItemDecoration())
        // With clipToPadding off, items scroll through the bottom padding, so the last card can
        // rise above the bottom edge instead of being cut off.
        clipToPadding = false
        setPadding(0, 0, 0, spacingDefault())
    }

    abstract fun registerViewHolder(adapterBuilder: TypedViewHolderAdapter.Builder<Any>)

    protected fun attachGridLayoutManager(adapter: TypedViewHolderAdapter<Any>) {
        layoutManager = GridLayoutManager(context, COLUMN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // NO_POSITION (-1) comes back for views not bound to an adapter position, and
                    // answering full width here avoids reading items[-1].
                    if (position == RecyclerView.NO_POSITION) return COLUMN_COUNT

                    val items = adapter.items
                    return when (val item = items[position]) {
                        is CardItem -> COLUMN_COUNT

                        is SimpleCardItem -> {
                            val previous = items.getOrNull(position - 1)
                            val next = items.getOrNull(position + 1)
                            val beforePrevious = items.getOrNull(position - 2)
                            // Example with only three SimpleCardItems at positions 0, 1 and 2:
                            // position 0 has a simple next, so it gets 1. Position 1 has a simple
                            // previous and a non-null next, so it gets 1. Position 2 has a simple
                            // previous, a null next and a simple beforePrevious, so it gets
                            // COLUMN_COUNT and the odd one out fills its row. A lone
                            // SimpleCardItem between other kinds also fills its row.
                            if (previous is SimpleCardItem && (next != null || beforePrevious !is SimpleCardItem) || next is SimpleCardItem) 1 else COLUMN_COUNT
                        }

                        else -> COLUMN_COUNT
                    }
                }
            }
        }
    }

    inner class SpaceItemDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Holders that implement SpacingViewHolder set all four offsets themselves. Others get
            // default spacing on left, right and top, while bottom stays at the zero that the
            // super call set.
            val viewHolder = findContainingViewHolder(view)
            if (viewHolder is SpacingViewHolder) {
                outRect.set(viewHolder.spacing)
            } else {
                outRect.left = spacingDefault()
                outRect.right = spacingDefault()
                outRect.top = spacingDefault()
            }

            // Without a grid layout manager, the offsets set above are final.
            val gridLayoutManager = layoutManager as? GridLayoutManager ?: return

            if (layoutManager is GridLayoutManager) {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Full-width items keep their default or holder-given side offsets.
                if (gridLayoutManager.spanSizeLookup.getSpanSize(childAdapterPosition) == COLUMN_COUNT) {
                    return
                }

                // Items in the left column get the narrow gap on their right. Every other
                // half-width item gets it on its left.
                if (gridLayoutManager.spanSizeLookup.getSpanIndex(childAdapterPosition, COLUMN_COUNT) == 0) {
                    outRect.right = spacingByte()
                } else {
                    outRect.left = spacingByte()
                }
            }
        }
    }

    fun onLoading() {
        // bindItems gets a one-item list, so any earlier cards are replaced. LoadingItem falls to
        // the else branch of the span lookup and fills the row.
        adapter.bindItems(listOf(LoadingItem(context.getString(R.string.common_label_loading))))
    }

    companion object {
        /**
         * Half-width items span 1 of these 2 columns.
         */
        private const val COLUMN_COUNT = 2
    }

    /**
     * The Rect is copied into the item offsets as given. For half-width items in a grid, the
     * decoration still overwrites the inner side (left or right) with spacingByte.
     */
    interface SpacingViewHolder {
        val spacing: Rect
    }
}

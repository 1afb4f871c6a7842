/*
 * Shows a mixed list of items in a RecyclerView and picks a view holder factory by each item's
 * exact runtime class. The Builder collects one factory per class, and the adapter uses each
 * class's index in its key list as the view type, so getItemViewType and onCreateViewHolder rely
 * on that same order. Items are replaced wholesale by bindItems, or by updateItems, which diffs
 * against the current list and dispatches fine-grained changes. onItemMove reorders the list in
 * place for drag-and-drop, and optional single selection marks one row's view as selected when it
 * is bound.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver

import java.util.Collections

class TypedViewHolderAdapter<T>(
    holderFactory: Map<Class<out T>, TypedViewHolderFactory<out T>>
) : RecyclerView.Adapter<TypedViewHolder<out T>>(), ItemTouchHelperAdapter {

    var isSelectionEnabled = false
    private var recyclerView: RecyclerView? = null
    /**
     * Starts at 0, so row 0 is drawn as selected once selection is enabled, before any
     * selectPosition call.
     */
    var selectedPosition = 0

    private val holderFactory: Map<Class<out T>, TypedViewHolderFactory<out T>>
    val items: MutableList<T> = mutableListOf()
    /**
     * Index in this list is the view type; the same snapshot serves both type lookup and holder
     * creation.
     */
    private val viewModelTypes: List<Class<out T>> = holderFactory.keys.toList()

    init {
        this.holderFactory = holderFactory
    }

    fun bindItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Out-of-range or empty lookups return null instead of throwing; the catch covers a position
     * past the end.
     */
    fun getItem(position: Int): T? {
        var item: T? = null

        if (position >= 0 && !items.isEmpty()) {
            try {
                item = items[position]
            } catch (e: Throwable) {
                //do nothing
            }
        }

        return item
    }

    override fun getItemViewType(position: Int): Int {
        // Matches the exact class only, so a subclass of a registered type is rejected unless it
        // is registered itself.
        val itemClass = items[position]!!.javaClass

        val typeIndex = viewModelTypes.indexOf(itemClass)

        if (typeIndex == -1) {
            throw IllegalStateException("Factory for data type not registered: $itemClass")
        }

        return typeIndex
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: TypedViewHolder<out T>, position: Int) {
        (holder as TypedViewHolder<T>).bind(items[position])

        if (isSelectionEnabled) {
            // Set whenever selection is enabled, so a recycled view loses a stale selected state.
            holder.itemView.isSelected = selectedPosition == position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedViewHolder<out T> {
        val modelType = viewModelTypes[viewType]
        val holderFactory = holderFactory[modelType]
        check(holderFactory != null) { "No factory registered for type: $modelType" }

        val holder: TypedViewHolder<out T>? = holderFactory.build(parent)
        check(holder != null) { "Cannot build view holder for type: $modelType" }

        return holder
    }

    /**
     * Bubbles the item one step at a time so the rows in between shift by one. For example, moving
     * 1 to 3 swaps (1,2) then (2,3), and moving 3 to 1 swaps (3,2) then (2,1).
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }

        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onViewRecycled(holder: TypedViewHolder<out T>) {
        holder.recycleView()
    }

    fun selectPosition(position: Int) {
        check(isSelectionEnabled) { "Selection must be enabled before being used. Please call TypedViewHolderAdapter#setSelectionEnabled(true) first" }

        val oldPos = selectedPosition
        // Both the old and new rows are rebound, so onBindViewHolder clears one highlight and sets
        // the other.
        if (oldPos != position) {
            selectedPosition = position
            notifyItemChanged(oldPos)
            notifyItemChanged(selectedPosition)
        }
    }

    fun updateItems(
        items: List<T>,
        compareItems: BiFunction<T, T, Boolean>,
        compareContents: BiFunction<T, T, Boolean>
    ) {

        // With no scheduler given, the diff runs on the calling thread. It compares the live items
        // list with the new list, and DiffObserver then swaps the contents before dispatching.
        Single.fromCallable {
            DiffUtil.calculateDiff(
                TypedDiffUtilCallback(
                    this.items,
                    items,
                    compareItems,
                    compareContents
                )
            )
        }.subscribe(DiffObserver(items))
    }

    class Builder<T> {

        private val viewHolderFactory = mutableMapOf<Class<out T>, TypedViewHolderFactory<out T>>()

        /**
         * Keyed by viewHolderType; registering a second factory for the same type fails the check.
         */
        fun addFactory(factory: TypedViewHolderFactory<out T>): Builder<T> {
            val type = factory.viewHolderType
            check(!viewHolderFactory.containsKey(type)) { "Factory already registered for type: $type" }
            viewHolderFactory[factory.viewHolderType] = factory
            return this
        }

        fun build(): TypedViewHolderAdapter<T> {
            return TypedViewHolderAdapter(viewHolderFactory)
        }
    }

    inner class DiffObserver(private val data: List<T>) :
        DisposableSingleObserver<DiffUtil.DiffResult>() {
        override fun onSuccess(diffResult: DiffUtil.DiffResult) {
            // Contents must be replaced before dispatching, so that the notified positions match
            // the items seen by later binds.
            items.clear()
            items.addAll(data)
            diffResult.dispatchUpdatesTo(this@TypedViewHolderAdapter)
        }

        override fun onError(e: Throwable) {

        }
    }
}

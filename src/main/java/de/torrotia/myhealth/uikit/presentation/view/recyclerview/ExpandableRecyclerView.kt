/*
 * A base vertical list whose adapter combines the factories a subclass registers with one factory
 * for ExpandableRecyclerItem. Each ExpandableViewHolder gets this view as its Delegate, so a tap
 * comes back to onTouchExpandableItem. That method may scroll the list and then asks the adapter
 * to rebind the tapped item.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.spacingDefault
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ExpandableRecyclerItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ExpandableViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

/**
 * RecyclerView which handles expandable items
 */
@StabilityInferred(parameters = 0)
abstract class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = -1
) : RecyclerView(context, attributeSet, defaultStyle), ExpandableViewHolder.Delegate {

    init {
        // Items are stacked vertically from the top, which matches the bottom-edge check in
        // onTouchExpandableItem.
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    /**
     * The adapter is lazy so that registerViewHolder, an abstract method, runs on first access
     * after the subclass is fully constructed. Calling it during this constructor would see the
     * subclass's properties still uninitialised. The adapter is built once and then reused.
     */
    protected val adapter by lazy {
        TypedViewHolderAdapter.Builder <Any>().let { adapterBuilder ->
            registerViewHolder(adapterBuilder)
            adapterBuilder.addFactory(object : TypedViewHolderFactory<ExpandableRecyclerItem>(
                ExpandableRecyclerItem::class.java
            ) {
                override fun build(parent: ViewGroup): TypedViewHolder<ExpandableRecyclerItem> {
                    return ExpandableViewHolder(parent, this@ExpandableRecyclerView)
                }
            }).build()
        }
    }

    /**
     * Called through the Delegate when an item is tapped. When the item expands near the bottom
     * edge, the list scrolls by item height plus spacing. For example, bottom 900, height 100 and
     * spacing 16 against a view height of 1000 give 1016 > 1000, so the list scrolls by 116.
     */
    override fun onTouchExpandableItem(itemView: View, isExpanded: Boolean) {
        val position = getChildAdapterPosition(itemView)
        if (isExpanded && itemView.bottom + itemView.height + spacingDefault() > height) {
            smoothScrollBy(0, itemView.height + spacingDefault())
        }
        // Rebinds the tapped item whether it expanded or collapsed, using the position that was
        // read before any scroll started.
        adapter.notifyItemChanged(
            position
        )
    }

    /**
     * Subclasses add their own factories here. It is called once, when adapter is first used.
     */
    abstract fun registerViewHolder(adapterBuilder: TypedViewHolderAdapter.Builder<Any>)
}

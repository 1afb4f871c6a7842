package de.torrotia.myhealth.serviceguide.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.serviceguide.presentation.view.holder.SearchNoResultItem
import de.torrotia.myhealth.serviceguide.presentation.view.holder.SearchNoResultViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

/**
 * Registered in ServiceTypeRecyclerView with SearchNoResultItem::class.java, and creates the
 * SearchNoResultViewHolder shown after onNoResult binds its single item.
 */
internal class SearchNoResultItemViewHolderFactory(itemClass: Class<SearchNoResultItem>) : TypedViewHolderFactory<SearchNoResultItem>(itemClass) {

    /**
     * creates the view holder
     * @param parent view group from ui element
     * @return the created custom view holder instance
     */

    override fun build(parent: ViewGroup): TypedViewHolder<SearchNoResultItem> {
        return SearchNoResultViewHolder(parent)
    }
}

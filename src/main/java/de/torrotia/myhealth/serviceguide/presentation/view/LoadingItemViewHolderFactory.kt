package de.torrotia.myhealth.serviceguide.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

/**
 * Registered in ServiceTypeRecyclerView with LoadingItem::class.java, and creates one
 * LoadingViewHolder for each LoadingItem row in the list.
 */
class LoadingItemViewHolderFactory(itemClass: Class<LoadingItem>) : TypedViewHolderFactory<LoadingItem>(itemClass) {

    /**
     * creates the view holder
     * @param parent view group from ui element
     * @return the created custom view holder instance
     */

    override fun build(parent: ViewGroup): TypedViewHolder<LoadingItem> {
        return LoadingViewHolder(parent)
    }
}

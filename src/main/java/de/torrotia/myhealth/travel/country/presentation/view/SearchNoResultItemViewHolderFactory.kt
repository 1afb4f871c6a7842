/*
 * Registers EmptyItemViewHolder as the holder that the country list's adapter builds for
 * SearchNoResultItem, the single row shown when the list is empty.
 */
package de.torrotia.myhealth.travel.country.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.travel.country.presentation.view.holder.EmptyItemViewHolder
import de.torrotia.myhealth.travel.country.presentation.view.holder.SearchNoResultItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

internal class SearchNoResultItemViewHolderFactory(itemClass: Class<SearchNoResultItem>) : TypedViewHolderFactory<SearchNoResultItem>(itemClass) {

    /**
     * Returns a new empty-state holder for the parent each time the adapter asks.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<SearchNoResultItem> {
        return EmptyItemViewHolder(parent)
    }
}

/*
 * Registers CountrySosEmptyViewHolder as the holder that the emergency list's adapter builds for
 * SosEmptyViewHolderItem, the single row shown when there are no entries.
 */
package de.torrotia.myhealth.travel.country.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.travel.country.presentation.view.holder.sos.CountrySosEmptyViewHolder
import de.torrotia.myhealth.travel.country.presentation.view.holder.sos.SosEmptyViewHolderItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

internal class SosEmptyViewHolderItemFactory(itemClass: Class<SosEmptyViewHolderItem>): TypedViewHolderFactory<SosEmptyViewHolderItem>(itemClass) {

    /**
     * Returns a new empty-state holder for the parent on every call, without caching.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<SosEmptyViewHolderItem> {
        return CountrySosEmptyViewHolder(parent)
    }
}

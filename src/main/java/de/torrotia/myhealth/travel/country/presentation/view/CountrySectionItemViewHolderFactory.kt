/*
 * Registers CountrySectionItemViewHolder as the holder that the country list's adapter builds for
 * section header items, matched by the CountrySectionItem class given to the constructor.
 */
package de.torrotia.myhealth.travel.country.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.travel.country.presentation.view.holder.CountrySectionItem
import de.torrotia.myhealth.travel.country.presentation.view.holder.CountrySectionItemViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

internal class CountrySectionItemViewHolderFactory(itemClass: Class<CountrySectionItem>) : TypedViewHolderFactory<CountrySectionItem>(itemClass) {

    /**
     * Returns a new header holder for the parent on every call, without reuse or caching.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<CountrySectionItem> {
        return CountrySectionItemViewHolder(parent)
    }
}

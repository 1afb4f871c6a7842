/*
 * Shows a CountrySectionItem in the item_country_section row by writing its title into the section
 * label. The view binding is created lazily on the first bind and then reused, and recycling the
 * holder releases nothing.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.country.R
import de.torrotia.country.databinding.ItemCountrySectionBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountrySectionItemViewHolder(parent: ViewGroup) :
    TypedViewHolder<CountrySectionItem>(R.layout.item_country_section, parent) {

    private val viewBinding: ItemCountrySectionBinding by lazy {
        ItemCountrySectionBinding.bind(itemView)
    }

    override fun bind(dataItem: CountrySectionItem) = with(viewBinding) {
        uiSectionLabel.setText(dataItem.title)
    }

    override fun recycleView() = Unit
}

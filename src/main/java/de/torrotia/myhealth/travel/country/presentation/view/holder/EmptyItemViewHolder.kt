/*
 * Shows a SearchNoResultItem in the item_empty layout, which comes from the uikit binding. Its
 * string-resource title is resolved into the empty-state label, and recycling the holder does
 * nothing.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.country.R
import de.torrotia.myhealth.uikit.databinding.ItemEmptyBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class EmptyItemViewHolder(parent: ViewGroup) :
    TypedViewHolder<SearchNoResultItem>(R.layout.item_empty, parent) {

    private val viewBinding: ItemEmptyBinding by lazy {
        ItemEmptyBinding.bind(itemView)
    }

    override fun bind(dataItem: SearchNoResultItem) = with(viewBinding) {
        uiTextItemEmpty.setText(dataItem.title)
    }

    override fun recycleView() = Unit
}

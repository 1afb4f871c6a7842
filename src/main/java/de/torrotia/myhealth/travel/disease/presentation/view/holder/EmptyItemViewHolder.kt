/*
 * Renders the placeholder row shown when no diseases match. Its text comes from the item's string
 * resource.
 */
package de.torrotia.myhealth.travel.disease.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.country.R
import de.torrotia.myhealth.uikit.databinding.ItemEmptyBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class EmptyItemViewHolder(parent: ViewGroup) :
    TypedViewHolder<SearchNoResultItem>(R.layout.item_empty, parent) {

    private val viewBinding: ItemEmptyBinding by lazy { ItemEmptyBinding.bind(itemView) }

    override fun bind(dataItem: SearchNoResultItem) {
        // The Int overload treats title as a resource id and looks up the string.
        viewBinding.uiTextItemEmpty.setText(dataItem.title)
    }

    override fun recycleView() {

    }
}

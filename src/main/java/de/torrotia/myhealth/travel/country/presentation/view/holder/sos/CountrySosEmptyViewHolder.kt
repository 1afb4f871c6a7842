/*
 * Shows a single message row for an empty SOS list, taking the text from a string resource id in
 * SosEmptyViewHolderItem.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.sos

import android.view.ViewGroup
import de.torrotia.country.R
import de.torrotia.myhealth.uikit.databinding.ItemEmptyBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountrySosEmptyViewHolder(parent: ViewGroup) : TypedViewHolder<SosEmptyViewHolderItem>(
    R.layout.item_empty,
    parent
) {

    private val viewBinding by lazy { ItemEmptyBinding.bind(itemView) }

    override fun bind(dataItem: SosEmptyViewHolderItem) {
        // title is a resource id, so setText's Int overload resolves the string.
        viewBinding.uiTextItemEmpty.setText(dataItem.title)
    }

    override fun recycleView() = Unit
}

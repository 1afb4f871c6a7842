/*
 * Shows one health information item as a title and body text. The divider below the item is made
 * visible on every bind, so a recycled view never keeps a hidden divider.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.details

import android.view.View
import android.view.ViewGroup

import de.torrotia.country.R
import de.torrotia.country.databinding.ItemTitleContentBinding
import de.torrotia.myhealth.travel.country.presentation.model.CountryHealthInformationEntity
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewSection
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountryDetailHealthHolder(parent: ViewGroup) : TypedViewHolder<CountryHealthInformationEntity>(R.layout.item_title_content, parent), RecyclerViewSection {

    private val viewBinding: ItemTitleContentBinding by lazy {
        ItemTitleContentBinding.bind(itemView)
    }

    override fun bind(dataItem: CountryHealthInformationEntity) {
        viewBinding.uiRecyclerItemTitle.text = dataItem.title
        viewBinding.uiRecyclerItemContent.text = dataItem.content
        // The divider is set explicitly rather than left to the layout, so reuse can't carry over
        // another state.
        viewBinding.uiRecyclerItemDivider.visibility = View.VISIBLE
    }

    override fun recycleView() {
    }
}

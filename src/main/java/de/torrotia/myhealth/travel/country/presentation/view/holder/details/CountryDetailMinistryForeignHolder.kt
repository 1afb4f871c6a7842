/*
 * Renders a country's foreign-ministry section in a recycler list. bind fills the title and
 * content from the entity and, only when it has references, shows an underlined link row whose
 * click passes those references to openBrowser. The view binding is created once per holder and
 * reused for every later item.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.details

import android.view.View
import android.view.ViewGroup
import de.torrotia.country.R
import de.torrotia.country.databinding.ItemCountryMinistryBinding
import de.torrotia.myhealth.travel.country.presentation.model.CountryMinistryOfForeignAffairsEntity
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.textUnderline
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewSection
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountryDetailMinistryForeignHolder(parent: ViewGroup) : TypedViewHolder<CountryMinistryOfForeignAffairsEntity>(
    R.layout.item_country_ministry,
    parent
), RecyclerViewSection {

    private val viewBinding by lazy { ItemCountryMinistryBinding.bind(itemView) }

    override fun bind(dataItem: CountryMinistryOfForeignAffairsEntity) {
        viewBinding.uiRecyclerItemTitle.text = dataItem.title
        viewBinding.uiRecyclerItemContent.text = dataItem.content


        // Both branches set visibility because the holder is reused for other items. Without the
        // GONE branch, a link shown for an earlier item would stay visible.
        if (dataItem.references.isNotEmpty()) {
            viewBinding.uiCountryReferencesItem.apply {
                textUnderline(this@CountryDetailMinistryForeignHolder.context.getString(R.string.travel_country_detail_ministry_foreign_affairs))
                visibility = View.VISIBLE
                setDelayedClickListener {
                    context.openBrowser(dataItem.references)
                }
            }
        } else {
            viewBinding.uiCountryReferencesItem.visibility = View.GONE
        }
    }

    override fun recycleView() = Unit
}

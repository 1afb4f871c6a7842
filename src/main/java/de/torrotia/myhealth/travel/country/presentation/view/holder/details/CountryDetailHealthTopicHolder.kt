/*
 * Shows one health topic by title and opens HealthInformationActivity when its row is clicked. The
 * intent is built on each bind from the current item, so a reused holder always launches the item
 * it now shows. The title, content and disclaimer are passed as extras under literal string keys,
 * which the receiving screen has to read with the same spellings.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.details

import android.content.Intent
import android.view.ViewGroup

import de.torrotia.country.R
import de.torrotia.country.databinding.ItemCountryHealthBinding
import de.torrotia.myhealth.travel.country.presentation.model.CountryContentWithDisclaimerEntity
import de.torrotia.myhealth.travel.country.presentation.ui.detail.HealthInformationActivity
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountryDetailHealthTopicHolder(parent: ViewGroup) : TypedViewHolder<CountryContentWithDisclaimerEntity>(R.layout.item_country_health, parent) {

    private val viewBinding: ItemCountryHealthBinding by lazy {
        ItemCountryHealthBinding.bind(itemView)
    }

    override fun bind(dataItem: CountryContentWithDisclaimerEntity) {

        // Built once per bind and captured by the click lambda, so each rebind replaces the
        // listener and its intent together.
        val newIntent = Intent(context, HealthInformationActivity::class.java)
        newIntent.putExtra("intent_health_information_title", dataItem.countryContent.title)
        newIntent.putExtra("intent_health_information_content", dataItem.countryContent.content)
        newIntent.putExtra("intent_health_information_disclaimer", dataItem.disclaimer)

        viewBinding.uiHealthItemName.text = dataItem.countryContent.title
        // Uses setDelayedClickListener on the whole row container rather than only on the title
        // text.
        viewBinding.uiHealthItemContainer.setDelayedClickListener {
            context.startActivity(newIntent)
        }
    }

    override fun recycleView() {
    }
}

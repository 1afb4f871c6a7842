/*
 * Binds one country's emergency number into a list row and makes the whole row start a phone call
 * to that number, recording a tracking action first.
 */
package de.torrotia.myhealth.travel.country.presentation.view.holder.sos

import android.view.ViewGroup
import de.torrotia.country.R
import de.torrotia.country.databinding.ItemSosNewBinding
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.travel.country.presentation.model.CountrySosEntity
import de.torrotia.myhealth.uikit.presentation.extensions.openPhoneCallApplication
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class CountrySosViewHolder(view: ViewGroup) : TypedViewHolder<CountrySosEntity>(
    R.layout.item_sos_new,
    view
) {
    private val viewBinding by lazy { ItemSosNewBinding.bind(itemView) }

    override fun bind(dataItem: CountrySosEntity) {
        viewBinding.uiSosCountry.text = dataItem.name
        // The row's content description repeats the country name for accessibility services.
        itemView.contentDescription = dataItem.name

        viewBinding.uiSosCountryPhone.text = dataItem.emergencyCall

        // The listener is set again on every bind so that it captures this item's number rather
        // than one from an earlier item this holder showed.
        viewBinding.root.setDelayedClickListener {
            trackAction(TrackingIdentifier.Action.Country.SOSPhoneCall)
            context.openPhoneCallApplication(dataItem.emergencyCall.toString())
        }
    }

    override fun recycleView() = Unit
}

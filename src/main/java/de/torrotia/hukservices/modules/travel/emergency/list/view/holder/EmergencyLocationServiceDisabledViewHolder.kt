/*
 * Binds a data-free row whose whole root view, when tapped, asks the hosting context to request
 * location services. The tap does nothing unless that context implements the nested Delegate. The
 * delegate is looked up once, when the holder is built. Bind only installs the click listener, so
 * nothing about the row depends on the item instance.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.view.holder

import android.graphics.Rect
import android.view.ViewGroup

import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.ItemEmergencyLocationServicesDisabledBinding
import de.torrotia.myhealth.cardmenu.presentation.view.CardMenuRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class EmergencyLocationServiceDisabledViewHolder(parent: ViewGroup)
    : TypedViewHolder<EmergencyLocationServiceDisabledItem>(R.layout.item_emergency_location_services_disabled, parent), CardMenuRecyclerView.SpacingViewHolder {

    private val viewBinding by lazy { ItemEmergencyLocationServicesDisabledBinding.bind(itemView) }

    private val delegate = context as? Delegate

    override fun bind(dataItem: EmergencyLocationServiceDisabledItem) {
        viewBinding.root.setDelayedClickListener { delegate?.onTouchRequestLocationService() }
    }

    override fun recycleView() {}



    override val spacing: Rect get() = Rect()

    /**
     * Implemented by the hosting context, which the holder finds by casting its context.
     */
    interface Delegate {
        fun onTouchRequestLocationService()
    }
}

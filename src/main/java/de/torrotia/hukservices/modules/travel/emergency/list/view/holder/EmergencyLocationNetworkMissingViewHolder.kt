/*
 * Binds the location/network status row and sends taps to the hosting context when that context
 * implements the emergency menu delegate. The bound item decides two things: which hint views are
 * visible, and which position the tap reports.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.view.holder

import android.graphics.Rect
import android.view.ViewGroup

import de.torrotia.hukservices.modules.travel.emergency.list.view.EmergencyMenuRecyclerView
import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.ItemEmergencyLocationNetworkMissingBinding
import de.torrotia.myhealth.cardmenu.presentation.view.CardMenuRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class EmergencyLocationNetworkMissingViewHolder(parent: ViewGroup)
    : TypedViewHolder<EmergencyLocationNetworkMissingItem>(R.layout.item_emergency_location_network_missing, parent), CardMenuRecyclerView.SpacingViewHolder {

    private val viewBinding by lazy { ItemEmergencyLocationNetworkMissingBinding.bind(itemView) }

    /**
     * Null when the context is not a delegate; taps then do nothing.
     */
    private val delegate = context as? EmergencyMenuRecyclerView.Delegate

    override fun bind(dataItem: EmergencyLocationNetworkMissingItem) {
        viewBinding.uiTextLocationNotAvailable.visibleIf(!dataItem.isLocationAvailable)
        // The text shows only without a position, and the indicator only with a position but no
        // network. With a position and network, both are hidden.
        viewBinding.uiImageStatusIndicator.visibleIf(dataItem.isLocationAvailable && !dataItem.isNetworkConnected)

        // Without a location, latLng is null anyway, so the tap reports null in both branches. A
        // present position is passed through unchanged.
        if (!dataItem.isNetworkConnected && !dataItem.isLocationAvailable) {
            viewBinding.root.setDelayedClickListener {
                delegate?.onTouchMapItem(null)
            }
        } else {
            viewBinding.root.setDelayedClickListener {
                delegate?.onTouchMapItem(dataItem.latLng)
            }
        }
    }

    override fun recycleView() {}



    /**
     * Each read yields a new empty Rect, so this row adds no spacing.
     */
    override val spacing: Rect get() = Rect()

}

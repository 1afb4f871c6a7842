/*
 * Shows a row with one text, taken from the string resource id in a ServiceGuideInformationItem.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.databinding.ItemServiceGuideInformationBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class ServiceGuideInformationViewHolder(parent : ViewGroup) : TypedViewHolder<ServiceGuideInformationItem>(R.layout.item_service_guide_information, parent) {

    /**
     * The binding is created lazily on the first bind and kept for later binds.
     */
    private val viewBinding by lazy { ItemServiceGuideInformationBinding.bind(itemView) }

    override fun bind(dataItem: ServiceGuideInformationItem) {
        // setText with an Int looks the string up by resource id instead of showing the number.
        viewBinding.uiTextServiceGuideInformation.setText(dataItem.description)
    }

    override fun recycleView() {
        // unused
    }
}

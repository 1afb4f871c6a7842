/*
 * Shows an empty-state row, where the item's drawable id sets the image and its string id sets the
 * text.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

import android.view.ViewGroup
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.databinding.ItemServiceGuideEmptyBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class ServiceGuideEmptyViewHolder(parent : ViewGroup) : TypedViewHolder<ServiceGuideEmptyItem>(R.layout.item_service_guide_empty, parent) {

    /**
     * The binding is created on first use from the already inflated itemView and then reused
     * across binds.
     */
    private val viewBinding by lazy { ItemServiceGuideEmptyBinding.bind(itemView) }

    override fun bind(dataItem: ServiceGuideEmptyItem) {
        // Both values are resource ids, so they are resolved here against the view's resources.
        viewBinding.uiImageServiceGuideEmpty.setImageResource(dataItem.icon)
        viewBinding.uiTextServiceGuideEmptyContent.setText(dataItem.description)
    }

    override fun recycleView() {
        // unused
    }
}

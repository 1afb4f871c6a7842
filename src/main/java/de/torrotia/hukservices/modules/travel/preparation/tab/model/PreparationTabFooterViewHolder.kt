package de.torrotia.hukservices.modules.travel.preparation.tab.model

import android.view.ViewGroup
import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.PreparationFooterItemBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * Custom ViewHolder for the preparation footer item view
 *
 * @param parent [ViewGroup] RecyclerView which uses the ViewHolder
 */
class PreparationTabFooterViewHolder(parent: ViewGroup)
    : TypedViewHolder<FooterItem>(R.layout.preparation_footer_item, parent) {

    // ViewBinding
    private val viewBinding: PreparationFooterItemBinding by lazy {
        // Bound lazily on first use and reused for every footer this holder shows.
        PreparationFooterItemBinding.bind(itemView)
    }

    /**
     * Invoked to display the data at the specified position.
     *
     * @param dataItem entity at specifies position
     */
    override fun bind(dataItem: FooterItem) {
        with(viewBinding) {
            // Set on every bind because a recycled holder still shows the previous footer's text.
            uiFooterLabel.text = dataItem.text
        }
    }

    /**
     * Placeholder function for recycling of "heavy" view elements
     */
    override fun recycleView() {
        // Nothing to do since there are no events to be removed and all utilized views have a light weight
    }

}

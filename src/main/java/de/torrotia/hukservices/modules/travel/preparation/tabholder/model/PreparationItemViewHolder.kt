/*
 * Shows a PreparationTabItem's title in the tariff guide row layout and reports taps on it to the
 * hosting context.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.model

import android.view.ViewGroup

import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationNavigationListener
import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.ItemTariffGuideBinding
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class PreparationItemViewHolder(parent: ViewGroup): TypedViewHolder<PreparationTabItem>(R.layout.item_tariff_guide, parent) {

    private val viewBinding by lazy { ItemTariffGuideBinding.bind(itemView) }

    override fun recycleView() {
    }

    override fun bind(dataItem: PreparationTabItem) {
        viewBinding.uiTariffGuideLabel.setText(dataItem.title)

        // The host context must implement PreparationNavigationListener, or the cast throws. The
        // position is read when the tap happens, so it reflects any moves since binding.
        viewBinding.uiTariffGuideLabel.setDelayedClickListener {
            (context as PreparationNavigationListener).onTabSelected(dataItem, bindingAdapterPosition)
        }
    }
}

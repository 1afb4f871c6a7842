/*
 * Binds a PreparationHeaderItem's title and message into the header row layout. The view binding
 * is created lazily from itemView on first use and then reused across binds.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.model

import android.view.ViewGroup

import de.torrotia.mobile.R
import de.torrotia.mobile.databinding.ItemPreparationHeaderBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class PreparationHeaderViewHolder(parent: ViewGroup): TypedViewHolder<PreparationHeaderItem>(R.layout.item_preparation_header, parent) {

    private val viewBinding by lazy { ItemPreparationHeaderBinding.bind(itemView) }

    /**
     * Left empty because the row holds no listeners or resources to release.
     */
    override fun recycleView() {
    }

    override fun bind(dataItem: PreparationHeaderItem) {
        viewBinding.uiTextHeaderTitle.setText(dataItem.title)
        viewBinding.uiTextHeaderContent.setText(dataItem.message)
    }

}

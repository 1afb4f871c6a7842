/*
 * Shows one support identifier row: the label resource and the styled identifier text. Both go
 * through a binding over the holder's itemView.
 */
package de.torrotia.myhealth.customersupport.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.databinding.ItemSupportIdentifierBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class SupportIdentifierViewHolder(
    parent: ViewGroup,
) : TypedViewHolder<SupportIdentifierItem>(R.layout.item_support_identifier, parent) {

    private val viewBinding = ItemSupportIdentifierBinding.bind(itemView)

    override fun bind(dataItem: SupportIdentifierItem) {
        viewBinding.uiTextSupportIdentifierLabel.setText(dataItem.label)
        // Passing the SpannableString itself keeps any spans attached to it.
        viewBinding.uiTextSupportIdentifier.setText(dataItem.identifier)
    }

    /**
     * Recycling needs no cleanup, since bind replaces both texts.
     */
    override fun recycleView() = Unit

}

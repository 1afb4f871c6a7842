/*
 * Renders an introduction item's icon, title and description into the salutation layout handed to
 * the base holder. The view binding is created once per holder over itemView and reused on every
 * bind.
 */
package de.torrotia.myhealth.customersupport.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.customersupport.databinding.ItemSupportIdentifierSalutationBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class SupportIdentifierSalutationViewHolder(
    parent: ViewGroup,
) : TypedViewHolder<SupportIdentifierIntroductionItem>(R.layout.item_support_identifier_salutation, parent) {

    private val viewBinding = ItemSupportIdentifierSalutationBinding.bind(itemView)

    override fun bind(dataItem: SupportIdentifierIntroductionItem) {
        viewBinding.uiIconSupportIdentifierSalutation.setImageResource(dataItem.icon)
        viewBinding.uiTextSupportIdentifierTitle.setText(dataItem.title)
        viewBinding.uiTextSupportIdentifierDescription.setText(dataItem.description)
    }


    /**
     * Nothing needs clearing on recycle, because each bind overwrites the icon and both texts.
     */
    override fun recycleView() = Unit
}

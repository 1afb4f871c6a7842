package de.torrotia.myhealth.contact.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.databinding.ItemContactIntroductionBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * Binds an introduction row by setting its title and description text from the item's resource
 * ids.
 */
internal class ContactFormIntroductionViewHolder(parent: ViewGroup) :
    TypedViewHolder<ContactFormIntroductionItem>(R.layout.item_contact_introduction, parent) {

    private val viewBinding by lazy { ItemContactIntroductionBinding.bind(itemView) }

    override fun bind(dataItem: ContactFormIntroductionItem) {
        viewBinding.uiTextContactIntroductionTitle.setText(dataItem.title)
        viewBinding.uiTextContactIntroduction.setText(dataItem.description)
        // Also turns the title into a string for contentDescription, so accessibility services
        // read the same title text.
        viewBinding.uiTextContactIntroductionTitle.contentDescription = context.getString(dataItem.title)
    }

    /**
     * Nothing needs releasing when the row is recycled.
     */
    override fun recycleView() {
    }
}

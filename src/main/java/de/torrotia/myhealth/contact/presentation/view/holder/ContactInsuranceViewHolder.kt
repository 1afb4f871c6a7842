/*
 * Binds the insurance row. It underlines the website text already in the layout and, on a delayed
 * click, reports the item's identifier to Delegate along with the holder's context.
 */
package de.torrotia.myhealth.contact.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.databinding.ItemContactInsuranceBinding
import de.torrotia.myhealth.contact.presentation.view.ContactMenuRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.textUnderline
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class ContactInsuranceViewHolder(parent: ViewGroup) :
    TypedViewHolder<ContactInsuranceItem>(R.layout.item_contact_insurance, parent) {

    private val viewBinding by lazy { ItemContactInsuranceBinding.bind(itemView) }
    /**
     * Uses as?, so a context that does not implement Delegate gives null and clicks then do
     * nothing, unlike the plain cast in ContactMenuViewHolder.
     */
    private val delegate = context as? ContactMenuRecyclerView.Delegate

    override fun bind(dataItem: ContactInsuranceItem) {
        viewBinding.uiTextContactInsuranceWebsite.apply {
            // Underlines the text the view already shows, because the item supplies no text of its
            // own.
            textUnderline(viewBinding.uiTextContactInsuranceWebsite.text.toString())
            setDelayedClickListener {
                delegate?.onTouchMenuItem(
                    context = this@ContactInsuranceViewHolder.context,
                    identifier = dataItem.identifier
                )
            }
        }
    }

    override fun recycleView() {
    }
}

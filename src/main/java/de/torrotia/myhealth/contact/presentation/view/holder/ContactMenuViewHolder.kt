/*
 * Binds a contact menu row. The title, description, icon and an optional information line come
 * from the item's resource ids, and a delayed click on the whole row sends the item's identifier
 * to Delegate.
 */
package de.torrotia.myhealth.contact.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.databinding.ItemContactMenuBinding
import de.torrotia.myhealth.contact.presentation.view.ContactMenuRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

internal class ContactMenuViewHolder(parent: ViewGroup) :
    TypedViewHolder<ContactMenuItem>(R.layout.item_contact_menu, parent) {

    private val viewBinding by lazy { ItemContactMenuBinding.bind(itemView) }
    /**
     * This is a plain cast, so creating the holder throws ClassCastException if its context does
     * not implement Delegate.
     */
    private val delegate = context as ContactMenuRecyclerView.Delegate

    override fun bind(dataItem: ContactMenuItem) {
        // The root gets the title as its contentDescription, so the whole row is announced by its
        // title.
        viewBinding.root.contentDescription = context.getString(dataItem.title)
        viewBinding.uiTextContactMenuTitle.setText(dataItem.title)
        viewBinding.uiTextContactMenuDescription.setText(dataItem.description)
        // Visibility is updated on every bind based on whether contextualInformation is present,
        // while the text is set only when it is non-null.
        viewBinding.uiTextContactMenuInformation.visibleIf(dataItem.contextualInformation != null)
        dataItem.contextualInformation?.let { viewBinding.uiTextContactMenuInformation.setText(it) }
        viewBinding.uiImageContactMenu.setImageResource(dataItem.icon)

        // The listener is set again on each bind, so it captures the identifier of the item that
        // is currently bound.
        viewBinding.root.setDelayedClickListener {
            delegate.onTouchMenuItem(context = this.context, identifier = dataItem.identifier)
        }
    }

    override fun recycleView() {
    }
}

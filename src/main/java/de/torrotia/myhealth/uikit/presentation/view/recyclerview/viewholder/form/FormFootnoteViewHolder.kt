package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import android.view.ViewGroup

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemFormFootnoteBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * View holder responsible for showing [FormFootnoteItem].
 * @param parent Parent used in order to get proper context for inflating the view.
 */
class FormFootnoteViewHolder(parent: ViewGroup): TypedViewHolder<FormFootnoteItem>(R.layout.item_form_footnote, parent) {

    private val viewBinding = ItemFormFootnoteBinding.bind(itemView)

    override fun bind(dataItem: FormFootnoteItem) {
        viewBinding.uiTextFormFootnote.setText(dataItem.title)
    }

    /**
     * Nothing to release here: bind only sets a text resource, and the next bind overwrites it, so
     * no listener or item reference remains.
     */
    override fun recycleView() {}

}

package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import android.view.ViewGroup

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemFormSectionBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * View holder responsible for showing [FormSectionItem].
 * @param parent Parent used in order to get proper context for inflating the view.
 */
class FormSectionViewHolder(parent: ViewGroup): TypedViewHolder<FormSectionItem>(R.layout.item_form_section, parent) {

    private val viewBinding = ItemFormSectionBinding.bind(itemView)

    override fun bind(dataItem: FormSectionItem) {
        viewBinding.uiTextFormSection.setText(dataItem.title)
    }

    /**
     * Nothing to release: bind only sets one text resource, which the next bind overwrites, and no
     * listeners are attached.
     */
    override fun recycleView() {}

}

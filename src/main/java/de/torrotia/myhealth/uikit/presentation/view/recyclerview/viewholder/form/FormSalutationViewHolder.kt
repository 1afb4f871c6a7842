package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form

import android.view.ViewGroup

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemFormSalutationBinding
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

/**
 * View holder responsible for showing [FormSalutationItem].
 * @param parent Parent used in order to get proper context for inflating the view.
 */
class FormSalutationViewHolder(parent: ViewGroup): TypedViewHolder<FormSalutationItem>(R.layout.item_form_salutation, parent) {

    private val viewBinding = ItemFormSalutationBinding.bind(itemView)

    override fun bind(dataItem: FormSalutationItem) {
        viewBinding.apply {
            uiTextFormSalutationTitle.setText(dataItem.title)
            uiTextFormSalutationDescription.setText(dataItem.description)
        }
    }

    /**
     * Empty because bind only sets two text resources that the next bind replaces, and no
     * listeners or item references are kept between binds.
     */
    override fun recycleView() {}

}

/*
 * Renders the contact form as a list. Each item is matched by its class to one of three view
 * holder types: introduction, single-line input and text area. build turns a Contact into items
 * through ContactFormItemProvider and binds them. validateForm later asks the bound input holders
 * to check themselves. An inner item decoration adds bottom spacing below every row.
 */
package de.torrotia.myhealth.contact.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.presentation.provider.ContactFormItemProvider
import de.torrotia.myhealth.contact.presentation.view.holder.ContactFormIntroductionItem
import de.torrotia.myhealth.contact.presentation.view.holder.ContactFormIntroductionViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormTextAreaItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormTextAreaViewHolder

class ContactFormRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) :
    RecyclerView(context, attributeSet, defaultStyle) {

    /**
     * Each factory is keyed by an item class, and the adapter uses it to create the holder for
     * items of that class.
     */
    private val adapter: TypedViewHolderAdapter<Any> =

        TypedViewHolderAdapter.Builder<Any>()

            // Introduction Item
            .addFactory(

                object : TypedViewHolderFactory<ContactFormIntroductionItem>(
                    ContactFormIntroductionItem::class.java) {

                    override fun build(parent: ViewGroup): TypedViewHolder<ContactFormIntroductionItem> {
                        return ContactFormIntroductionViewHolder(parent)
                    }
                }
            )

            // FormInput Item
            .addFactory(

                object : TypedViewHolderFactory<FormInputItem>(
                    FormInputItem::class.java) {

                    override fun build(parent: ViewGroup): TypedViewHolder<FormInputItem> {
                        return FormInputViewHolder(parent)
                    }

                }
            )

            // FormTextArea Item
            .addFactory(

                object : TypedViewHolderFactory<FormTextAreaItem>(
                    FormTextAreaItem::class.java) {

                    override fun build(parent: ViewGroup): TypedViewHolder<FormTextAreaItem> {
                        return FormTextAreaViewHolder(parent)
                    }
                }
            )

            .build()

    /**
     * Converts a Contact into the ordered list of form items that the adapter binds.
     */
    private val itemProvider = ContactFormItemProvider()

    // Init
    // --------------------------------------------------------------------------------------------

    init {
        // The adapter and itemProvider are declared above this block, and Kotlin runs initialisers
        // in declaration order, so both are already set here.
        setAdapter(adapter)

        addItemDecoration(SpaceItemDecoration())
    }
    // --------------------------------------------------------------------------------------------

    fun build(contactForm: Contact?) {
        // A null contact is replaced by a default Contact(), so the form still shows its fields,
        // filled from that default.
        adapter.bindItems(itemProvider.getItems(contactForm ?: Contact()))
    }

    /**
     * Each check is posted 50 ms later on the view's queue. findViewHolderForAdapterPosition
     * returns null for positions without a bound holder, and the safe calls then skip validation,
     * so only rows with holders are checked. Introduction items match neither branch and are
     * ignored.
     */
    fun validateForm() {

        adapter.items.forEachIndexed { index, item ->

            postDelayed(
                {
                    // Input fields are validated against their item's inputType, while text areas
                    // validate without arguments.
                    when (item) {
                        is FormInputItem -> findViewHolderForAdapterPosition(index)
                            .let { it as? FormInputViewHolder }
                            ?.validate(item.inputType)
                        is FormTextAreaItem -> findViewHolderForAdapterPosition(index)
                            .let { it as? FormTextAreaViewHolder }
                            ?.validate()
                    }
                }, 50
            )
        }
    }

    /**
     * Declared inner so it can read the enclosing view's resources.
     */
    inner class SpaceItemDecoration: ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)

            // getDimension returns pixels as a float, and toInt truncates it, so 12.75 px becomes
            // 12 px below each row.
            outRect.bottom = resources.getDimension(R.dimen.spacing_word).toInt()
        }
    }
}

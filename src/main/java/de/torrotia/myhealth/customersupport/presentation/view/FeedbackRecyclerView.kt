/*
 * Displays a feedback form as a RecyclerView whose typed adapter picks a view holder for each item
 * by the item's class. Callers hand the item list to build, which binds it into the adapter.
 * validateForm later walks the same list, asks each attached input or text-area holder to validate
 * itself, and then scrolls to the last row. A decoration adds a fixed gap below every row.
 */
package de.torrotia.myhealth.customersupport.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormFootnoteItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormFootnoteViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormInputViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormSalutationItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormSalutationViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormSectionItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormSectionViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormTextAreaItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.form.FormTextAreaViewHolder

/**
 * When no style is given, a defaultStyle of -1 is passed straight to RecyclerView's three-argument
 * constructor.
 */
class FeedbackRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1,
) : RecyclerView(context, attributeSet, defaultStyle) {

    /**
     * Registers one view holder factory for each form item class this list supports: salutation,
     * section, input, text area and footnote.
     */
    private val adapter: TypedViewHolderAdapter<Any> = TypedViewHolderAdapter.Builder<Any>()
        .addFactory(object : TypedViewHolderFactory<FormSalutationItem>(FormSalutationItem::class.java) {
            override fun build(parent: ViewGroup) = FormSalutationViewHolder(parent)
        })
        .addFactory(object : TypedViewHolderFactory<FormSectionItem>(FormSectionItem::class.java) {
            override fun build(parent: ViewGroup) = FormSectionViewHolder(parent)
        })
        .addFactory(object : TypedViewHolderFactory<FormInputItem>(FormInputItem::class.java) {
            override fun build(parent: ViewGroup) = FormInputViewHolder(parent)
        })
        .addFactory(object : TypedViewHolderFactory<FormTextAreaItem>(FormTextAreaItem::class.java) {
            override fun build(parent: ViewGroup) = FormTextAreaViewHolder(parent)
        })
        .addFactory(object : TypedViewHolderFactory<FormFootnoteItem>(FormFootnoteItem::class.java) {
            override fun build(parent: ViewGroup) = FormFootnoteViewHolder(parent)
        })
        .build()

    /**
     * The decoration and adapter are attached at construction, so build can be called as soon as
     * the view exists.
     */
    init {
        addItemDecoration(SpaceItemDecoration())
        setAdapter(adapter)
    }

    fun build(items: List<Any>) {
        adapter.bindItems(items)
    }

    fun validateForm() {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the safe casts skip validating items that are currently off-screen.
        adapter.items.onEachIndexed { index, item ->
            when (item) {
                is FormInputItem -> (findViewHolderForAdapterPosition(index) as? FormInputViewHolder)?.validate(
                    item.inputType
                )
                is FormTextAreaItem -> (findViewHolderForAdapterPosition(index) as? FormTextAreaViewHolder)?.validate()
                else -> Unit
            }

        }
        // Targets the final adapter position, e.g. five items scroll toward index 4.
        smoothScrollToPosition(adapter.itemCount - 1)
    }

    internal inner class SpaceItemDecoration : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The dimension is read again for each row, and only the bottom offset is set; the
            // other edges keep what the superclass call wrote.
            outRect.bottom = context.resources.getDimension(R.dimen.spacing_word).toInt()
        }
    }
}

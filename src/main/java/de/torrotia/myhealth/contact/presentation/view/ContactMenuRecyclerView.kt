/*
 * Shows the contact menu as a list. The adapter turns ContactMenuItem rows into
 * ContactMenuViewHolder and ContactInsuranceItem rows into ContactInsuranceViewHolder, and the
 * init block attaches that adapter and a bottom-spacing decoration. Nothing is listed until
 * build() asks ContactMenuItemProvider for the items and binds them. Row touches go to Delegate,
 * which the view holders get by casting their own context, so the hosting context is expected to
 * implement it.
 */
package de.torrotia.myhealth.contact.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.presentation.provider.ContactMenuItemProvider
import de.torrotia.myhealth.contact.presentation.view.holder.ContactInsuranceItem
import de.torrotia.myhealth.contact.presentation.view.holder.ContactInsuranceViewHolder
import de.torrotia.myhealth.contact.presentation.view.holder.ContactMenuItem
import de.torrotia.myhealth.contact.presentation.view.holder.ContactMenuViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class ContactMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : RecyclerView(context, attributeSet, defaultStyle) {

    /**
     * Implemented by the host that reacts to row touches; identifier is the value carried by the
     * touched item.
     */
    interface Delegate {
        /**
         * Called when a menu item is touched
         */
        fun onTouchMenuItem(context: Context, identifier: Int)
    }

    /**
     * The adapter is typed on Any so both item kinds share one list, and each factory is tied to
     * the item class passed to it.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>()
        .addFactory(object : TypedViewHolderFactory<ContactMenuItem>(
            ContactMenuItem::class.java
        ) {
            override fun build(parent: ViewGroup): TypedViewHolder<ContactMenuItem> {
                return ContactMenuViewHolder(parent)
            }
        })
        .addFactory(object : TypedViewHolderFactory<ContactInsuranceItem>(
            ContactInsuranceItem::class.java
        ) {
            override fun build(parent: ViewGroup): TypedViewHolder<ContactInsuranceItem> {
                return ContactInsuranceViewHolder(parent)
            }
        })
        .build()

    private val itemProvider = ContactMenuItemProvider()

    init {
        // Attaches the typed adapter; the list stays empty until build() binds items.
        setAdapter(adapter)
        this.addItemDecoration(SpaceItemDecoration())
    }

    /**
     * Gets the items for this view's context from the provider and hands them to the adapter. Call
     * it after the view is created, or nothing is shown.
     */
    fun build() {
        adapter.bindItems(itemProvider.getItems(context = context))
    }

    inner class SpaceItemDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Sets only the bottom offset, so every row, including the last, gets spacing_word
            // below it. The dimension is read in pixels and truncated by toInt, so 12.75 becomes
            // 12.
            outRect.bottom = resources.getDimension(R.dimen.spacing_word).toInt()
        }
    }
}

/*
 * Supplies the identifier rows, registered in SupportIdentifierRecyclerView with the
 * SupportIdentifierItem class; these are the rows that its spacing decoration leaves without
 * horizontal padding.
 */
package de.torrotia.myhealth.customersupport.presentation.view

import android.view.ViewGroup

import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class SupportIdentifierItemHolderFactory(clazz: Class<SupportIdentifierItem>) :
    TypedViewHolderFactory<SupportIdentifierItem>(clazz) {
    /**
     * Builds a new SupportIdentifierViewHolder for the parent on every call.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<SupportIdentifierItem> {
        return SupportIdentifierViewHolder(parent)
    }
}

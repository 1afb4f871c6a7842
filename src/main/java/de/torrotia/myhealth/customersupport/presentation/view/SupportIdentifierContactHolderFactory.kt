/*
 * Supplies contact rows to the list: SupportIdentifierRecyclerView registers this factory together
 * with the SupportIdentifierContactItem class so that items of that class get this holder.
 */
package de.torrotia.myhealth.customersupport.presentation.view

import android.view.ViewGroup

import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierContactItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierContactViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class SupportIdentifierContactHolderFactory(clazz: Class<SupportIdentifierContactItem>) :
    TypedViewHolderFactory<SupportIdentifierContactItem>(clazz) {
    /**
     * Each call creates a new holder for the given parent; no holder is cached here.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<SupportIdentifierContactItem> {
        return SupportIdentifierContactViewHolder(parent)
    }
}

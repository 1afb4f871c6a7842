/*
 * Supplies introduction rows: SupportIdentifierRecyclerView registers this factory with the
 * SupportIdentifierIntroductionItem class, and it is the first factory added to that list's
 * adapter.
 */
package de.torrotia.myhealth.customersupport.presentation.view

import android.view.ViewGroup

import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierIntroductionItem
import de.torrotia.myhealth.customersupport.presentation.view.holder.SupportIdentifierSalutationViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class SupportIdentifierIntroductionHolderFactory(clazz: Class<SupportIdentifierIntroductionItem>) :
    TypedViewHolderFactory<SupportIdentifierIntroductionItem>(clazz) {
    /**
     * Introduction items are shown by SupportIdentifierSalutationViewHolder, and a new one is
     * created on each call.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<SupportIdentifierIntroductionItem> {
        return SupportIdentifierSalutationViewHolder(parent)
    }
}

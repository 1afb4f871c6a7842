/*
 * Creates the view holder for the empty-contracts row. ContractRecyclerView adds it to its adapter
 * together with the ContractEmptyItem class, which is handed on to TypedViewHolderFactory.
 */
package de.torrotia.myhealth.contract.presentation.view

import android.view.ViewGroup

import de.torrotia.myhealth.contract.presentation.view.holder.ContractEmptyItem
import de.torrotia.myhealth.contract.presentation.view.holder.ContractEmptyViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class ContractEmptyViewHolderFactory(itemClass: Class<ContractEmptyItem>): TypedViewHolderFactory<ContractEmptyItem>(itemClass) {
    override fun build(parent: ViewGroup): TypedViewHolder<ContractEmptyItem> {
        return ContractEmptyViewHolder(parent)
    }
}

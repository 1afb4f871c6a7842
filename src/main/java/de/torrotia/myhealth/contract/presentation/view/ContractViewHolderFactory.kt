/*
 * Builds a ContractViewHolder for each Contract row. ContractRecyclerView registers this factory
 * with Contract's own class, so data-model objects are bound to rows directly without a wrapper
 * item.
 */
package de.torrotia.myhealth.contract.presentation.view

import android.view.ViewGroup

import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.presentation.view.holder.ContractViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class ContractViewHolderFactory(itemClass: Class<Contract>): TypedViewHolderFactory<Contract>(itemClass) {
    override fun build(parent: ViewGroup): TypedViewHolder<Contract> {
        return ContractViewHolder(parent)
    }
}

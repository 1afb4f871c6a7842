/*
 * Shows the fixed item_contract_empty layout. Both bind and recycleView do nothing, because the
 * item carries no data to display or release.
 */
package de.torrotia.myhealth.contract.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.contract.R
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class ContractEmptyViewHolder(parent: ViewGroup): TypedViewHolder<ContractEmptyItem>(R.layout.item_contract_empty, parent) {

    override fun bind(dataItem: ContractEmptyItem) {

    }

    override fun recycleView() {}
}

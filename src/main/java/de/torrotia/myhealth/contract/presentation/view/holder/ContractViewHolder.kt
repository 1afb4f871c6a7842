/*
 * Fills one contract row. bind writes the title, contract number and active status into the
 * item_contract views. It also installs a delayed click listener that passes the contract's detail
 * link to the ContractRecyclerView.Delegate implemented by the holder's context.
 */
package de.torrotia.myhealth.contract.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.contract.R
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.databinding.ItemContractBinding
import de.torrotia.myhealth.contract.presentation.view.ContractRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class ContractViewHolder(parent: ViewGroup): TypedViewHolder<Contract>(R.layout.item_contract, parent) {

    /**
     * Created from itemView on first access and reused every time this holder is rebound.
     */
    private val viewBinding: ItemContractBinding by lazy { ItemContractBinding.bind(itemView) }

    private val delegate by lazy { context as ContractRecyclerView.Delegate }

    override fun bind(dataItem: Contract) {
        // Uses the localized branch name when insuranceBranch is set and otherwise falls back to
        // the raw insuranceBranchIdentifier. The same text then becomes the row's accessibility
        // description.
        viewBinding.uiTextContractTitle.text = dataItem.insuranceBranch?.let { context.getString(it.nameRes) } ?: dataItem.insuranceBranchIdentifier
        viewBinding.root.contentDescription = viewBinding.uiTextContractTitle.text
        viewBinding.uiTextContractSubTitle.text = context.getString(R.string.label_contract_number, dataItem.insuranceNumber)
        // The localized active or inactive label, chosen by isActive, is inserted into
        // label_contract_status.
        viewBinding.uiTextContractStatus.text = context.getString(R.string.label_contract_status, context.getString(if (dataItem.isActive) R.string.common_label_active else R.string.common_label_inactive))
        itemView.setDelayedClickListener {
            // A tap on a contract without a detailLink does nothing, so in that case the lazy
            // delegate is never cast or called.
            dataItem.detailLink?.let { delegate.onTouchContractLink(it) }
        }
    }

    override fun recycleView() {}
}

/*
 * Binds a web application link row. It sets a fixed accessibility description, and on a delayed
 * click it passes the item's endpoint identifier to the ContractRecyclerView.Delegate that the
 * holder's context implements.
 */
package de.torrotia.myhealth.contract.presentation.view.holder

import android.view.ViewGroup

import de.torrotia.myhealth.contract.R
import de.torrotia.myhealth.contract.presentation.view.ContractRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder

class WebApplicationLinkViewHolder(parent: ViewGroup): TypedViewHolder<WebApplicationLinkItem>(R.layout.item_web_application_link, parent) {

    /**
     * Because the cast is lazy, a context that does not implement Delegate fails only when a row
     * is first tapped, not when the holder is built.
     */
    private val delegate by lazy { context as ContractRecyclerView.Delegate }

    override fun bind(dataItem: WebApplicationLinkItem) {
        itemView.contentDescription = context.getString(R.string.label_contract_content_description_overview)
        itemView.setDelayedClickListener {
            delegate.onTouchWebApplicationLink(dataItem.endpointIdentifier)
        }
    }

    override fun recycleView() {}
}

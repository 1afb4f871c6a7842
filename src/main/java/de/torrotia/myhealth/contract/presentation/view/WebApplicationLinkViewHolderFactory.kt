/*
 * Creates a WebApplicationLinkViewHolder for each WebApplicationLinkItem entry in
 * ContractRecyclerView's adapter. When one of these rows is tapped, its holder passes the item's
 * endpoint identifier to ContractRecyclerView.Delegate.
 */
package de.torrotia.myhealth.contract.presentation.view

import android.view.ViewGroup

import de.torrotia.myhealth.contract.presentation.view.holder.WebApplicationLinkItem
import de.torrotia.myhealth.contract.presentation.view.holder.WebApplicationLinkViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class WebApplicationLinkViewHolderFactory(itemClass: Class<WebApplicationLinkItem>): TypedViewHolderFactory<WebApplicationLinkItem>(itemClass) {
    override fun build(parent: ViewGroup): TypedViewHolder<WebApplicationLinkItem> {
        return WebApplicationLinkViewHolder(parent)
    }
}

/*
 * A RecyclerView that shows contracts using one adapter that holds four view holder factories, one
 * per item class. The list is filled either with a single loading row or with the items
 * ContractItemProvider derives from a list of Contract, and each call hands a complete new list to
 * bindItems. Taps on rows do not pass through this view: the holders cast their context to the
 * nested Delegate interface and call it directly.
 */
package de.torrotia.myhealth.contract.presentation.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import de.torrotia.myhealth.contract.R
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.contract.presentation.provider.ContractItemProvider
import de.torrotia.myhealth.contract.presentation.view.holder.ContractEmptyItem
import de.torrotia.myhealth.contract.presentation.view.holder.WebApplicationLinkItem
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerSpaceItemDecoration
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem

class ContractRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = -1): RecyclerView(context, attributeSet, defaultStyle) {

    /**
     * The adapter's item type is Any, so loading rows, contracts, link items and empty items can
     * share one list. Each factory is registered with the class of the items it builds holders
     * for.
     */
    private val adapter = TypedViewHolderAdapter.Builder<Any>()
        .addFactory(LoadingItemFactory(LoadingItem::class.java))
        .addFactory(ContractViewHolderFactory(Contract::class.java))
        .addFactory(WebApplicationLinkViewHolderFactory(WebApplicationLinkItem::class.java))
        .addFactory(ContractEmptyViewHolderFactory(ContractEmptyItem::class.java))
        .build()

    private val itemProvider = ContractItemProvider()

    init {
        setAdapter(adapter)
        // The row spacing comes from the spacing_word dimension, and toInt truncates the float
        // pixel value.
        val recyclerSpaceItemDecoration = RecyclerSpaceItemDecoration(resources.getDimension(R.dimen.spacing_word).toInt())
        addItemDecoration(recyclerSpaceItemDecoration)
    }

    /**
     * ContractItemProvider, not this method, decides which mix of Contract, WebApplicationLinkItem
     * and ContractEmptyItem entries is shown.
     */
    fun build(contracts: List<Contract>) {
        adapter.bindItems(itemProvider.getItems(contracts))
    }

    fun onLoading() {
        // Binds a one-element list holding a LoadingItem with the localized loading label.
        adapter.bindItems(listOf(LoadingItem(context.getString(R.string.common_label_loading))))
    }

    /**
     * The context of ContractViewHolder and WebApplicationLinkViewHolder must implement this,
     * because both cast their context to it with "as". If the context does not implement it, the
     * cast throws ClassCastException on the first handled tap.
     */
    interface Delegate {
        fun onTouchContractLink(url: String)
        fun onTouchWebApplicationLink(endpointIdentifier: EndpointIdentifier)
    }
}

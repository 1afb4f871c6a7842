/*
 * Supplies the shared uikit LoadingViewHolder for LoadingItem rows. This is what lets
 * ContractRecyclerView draw the single placeholder row that its onLoading method binds.
 */
package de.torrotia.myhealth.contract.presentation.view

import android.view.ViewGroup

import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class LoadingItemFactory(itemClass: Class<LoadingItem>): TypedViewHolderFactory<LoadingItem>(itemClass) {
    override fun build(parent: ViewGroup): TypedViewHolder<LoadingItem> {
        return LoadingViewHolder(parent)
    }
}

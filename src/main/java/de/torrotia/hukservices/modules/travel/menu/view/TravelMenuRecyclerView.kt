/*
 * Shows travel menu entries as cards in a grid. Calling build turns the given travel items into
 * adapter content through the item provider, then binds that content to the adapter inherited from
 * the card menu view.
 */
package de.torrotia.hukservices.modules.travel.menu.view

import android.content.Context
import android.util.AttributeSet
import de.torrotia.hukservices.modules.travel.menu.model.TravelMenuItem
import de.torrotia.hukservices.modules.travel.menu.provider.TravelMenuItemProvider
import de.torrotia.myhealth.cardmenu.presentation.view.CardMenuRecyclerView
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter

class TravelMenuRecyclerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = -1
) : CardMenuRecyclerView(context, attributeSet, defaultStyle) {
    private val itemProvider = TravelMenuItemProvider()

    init {
        attachGridLayoutManager(adapter)
        setAdapter(adapter)
    }

    fun build(items: List<TravelMenuItem>) {
        this.adapter.bindItems(itemProvider.getItems(context, items))
    }

    /**
     * This empty override adds no view holder registrations of its own to the adapter builder.
     */
    override fun registerViewHolder(adapterBuilder: TypedViewHolderAdapter.Builder<Any>) {}
}

/*
 * Renders the emergency menu as a grid-based card list. build asks EmergencyListItemProvider for
 * items that depend on network state, location-service state and an optional position. It then
 * either binds those items fresh or updates the current list by diffing. registerViewHolder maps
 * three emergency item classes to their view holders, in addition to whatever the base card menu
 * registers. Hosts talk back through Delegate, which combines the card and location-disabled
 * callbacks with a map touch callback.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import de.torrotia.hukservices.modules.travel.emergency.list.model.EmergencyListItemProvider
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyLocationNetworkMissingItem
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyLocationNetworkMissingViewHolder
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyLocationServiceDisabledItem
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyLocationServiceDisabledViewHolder
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyMapItem
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyMapViewHolder
import de.torrotia.myhealth.cardmenu.presentation.view.CardMenuRecyclerView
import de.torrotia.myhealth.cardmenu.presentation.view.holder.CardViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.LoadingItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class EmergencyMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : CardMenuRecyclerView(context, attrs, defStyleAttr) {

    interface Delegate :
        CardViewHolder.Delegate,
        EmergencyLocationServiceDisabledViewHolder.Delegate {

        /**
         * latLng is nullable because the map item can be shown without a known position, for
         * example when location is unavailable.
         */
        fun onTouchMapItem(latLng: LatLng?)
    }

    /**
     * The provider is created once per view and reused on every build call.
     */
    private val itemProvider = EmergencyListItemProvider()

    init {
        // The base constructor runs before this init block, so the adapter it exposes is already
        // available here for both the grid layout manager and setAdapter.
        attachGridLayoutManager(adapter)
        setAdapter(adapter)
    }

    //region Public function
    fun build(
        isNetworkConnected: Boolean,
        isLocationServiceAvailable: Boolean,
        latLng: LatLng?
    ) {
        val items = itemProvider.getItems(
            context = context,
            isNetworkConnected = isNetworkConnected,
            isLocationServiceAvailable = isLocationServiceAvailable,
            latLng = latLng
        )
        // A full bind happens on the first fill, and also when a loading placeholder is still
        // shown. For example, a list holding only a LoadingItem is replaced outright, not diffed
        // against the new items.
        if (adapter.items.isEmpty() || adapter.items.any { it is LoadingItem }) {
            adapter.bindItems(items)
        } else {
            // Both callbacks use equals, so an item counts as the same item, and as unchanged,
            // only if it is equal to the old one. Any changed field therefore makes the diff treat
            // it as a different item.
            adapter.updateItems(
                items,
                { old, new -> old == new },
                { old, new -> old == new }
            )
        }
    }
    //endregion

    override fun registerViewHolder(adapterBuilder: TypedViewHolderAdapter.Builder<Any>) {
        // Each factory is keyed by the item class it was given, and the adapter uses that class to
        // choose which view holder to build for an item.
        with(adapterBuilder) {
            addFactory(object: TypedViewHolderFactory<EmergencyMapItem>(EmergencyMapItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<EmergencyMapItem> {
                    return EmergencyMapViewHolder(parent)
                }
            })
            addFactory(object: TypedViewHolderFactory<EmergencyLocationServiceDisabledItem>(EmergencyLocationServiceDisabledItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<EmergencyLocationServiceDisabledItem> {
                    return EmergencyLocationServiceDisabledViewHolder(parent)
                }
            })
            addFactory(object: TypedViewHolderFactory<EmergencyLocationNetworkMissingItem>(EmergencyLocationNetworkMissingItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<EmergencyLocationNetworkMissingItem> {
                    return EmergencyLocationNetworkMissingViewHolder(parent)
                }
            })
        }
    }
}

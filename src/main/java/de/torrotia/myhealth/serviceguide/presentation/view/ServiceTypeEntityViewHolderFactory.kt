package de.torrotia.myhealth.serviceguide.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceTypeViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

/**
 * Registered in ServiceTypeRecyclerView with ServiceTypeEntity::class.java, and creates one
 * ServiceTypeViewHolder for each ServiceTypeEntity row in the list.
 */
class ServiceTypeEntityViewHolderFactory(itemClass: Class<ServiceTypeEntity>) : TypedViewHolderFactory<ServiceTypeEntity>(itemClass) {

    /**
     * creates the view holder
     * @param parent view group from ui element
     * @return the created custom view holder instance
     */

    override fun build(parent: ViewGroup): TypedViewHolder<ServiceTypeEntity> {
        return ServiceTypeViewHolder(parent)
    }
}

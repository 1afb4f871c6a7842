/*
 * Registers CountrySosViewHolder as the holder that a TypedViewHolderAdapter builds for
 * CountrySosEntity rows, matched by the class given to the constructor.
 */
package de.torrotia.myhealth.travel.country.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.travel.country.presentation.model.CountrySosEntity
import de.torrotia.myhealth.travel.country.presentation.view.holder.sos.CountrySosViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

internal class CountrySosEntityViewHolderFactory(itemClass: Class<CountrySosEntity>): TypedViewHolderFactory<CountrySosEntity>(itemClass) {

    /**
     * Returns a new holder for the parent on every call; nothing is cached.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<CountrySosEntity> {
        return CountrySosViewHolder(parent)
    }
}

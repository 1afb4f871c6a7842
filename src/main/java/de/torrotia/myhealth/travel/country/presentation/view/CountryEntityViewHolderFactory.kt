/*
 * Registers CountryViewHolder as the holder that a TypedViewHolderAdapter builds for rows whose
 * item is a CountryEntity, matched by the class given to the constructor.
 */
package de.torrotia.myhealth.travel.country.presentation.view

import android.view.ViewGroup
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.view.holder.CountryViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

internal class CountryEntityViewHolderFactory(itemClass: Class<CountryEntity>) : TypedViewHolderFactory<CountryEntity>(itemClass) {

    /**
     * Returns a new holder for the parent each time the adapter asks; nothing is cached here.
     */
    override fun build(parent: ViewGroup): TypedViewHolder<CountryEntity> {
        return CountryViewHolder(parent)
    }
}

/*
 * Builds a PreparationTabViewHolder for each Item row and gives it the fragment's click callbacks.
 * The fragment passes itself and Item::class.java when it builds its adapter.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.ui

import android.view.ViewGroup
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.hukservices.modules.travel.preparation.tab.model.PreparationTabViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class ItemHolderFactory(
    itemClass: Class<Item>,
    private val fragment: PreparationTabFragment
) : TypedViewHolderFactory<Item>(itemClass) {
    override fun build(parent: ViewGroup): TypedViewHolder<Item> =
        PreparationTabViewHolder(parent = parent, fragment.callbacks)
}

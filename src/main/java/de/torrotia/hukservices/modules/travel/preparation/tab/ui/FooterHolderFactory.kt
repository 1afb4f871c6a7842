/*
 * Builds a PreparationTabFooterViewHolder for each FooterItem row; PreparationTabFragment
 * registers this factory with FooterItem::class.java, so footer entries in its adapter's list get
 * this holder.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.ui

import android.view.ViewGroup
import de.torrotia.hukservices.modules.travel.preparation.tab.model.FooterItem
import de.torrotia.hukservices.modules.travel.preparation.tab.model.PreparationTabFooterViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class FooterHolderFactory(itemClass: Class<FooterItem>) : TypedViewHolderFactory<FooterItem>(itemClass) {

    override fun build(parent: ViewGroup): TypedViewHolder<FooterItem> =
        PreparationTabFooterViewHolder(parent = parent)
}

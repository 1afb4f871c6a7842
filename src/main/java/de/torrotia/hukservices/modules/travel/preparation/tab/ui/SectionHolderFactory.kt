/*
 * Builds a SectionViewHolder for each SectionItem header row. PreparationTabFragment registers
 * this factory with SectionItem::class.java so that the headers of flattened static tabs get this
 * holder.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.ui

import android.view.ViewGroup
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionItem
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory

class SectionHolderFactory(itemClass: Class<SectionItem>) : TypedViewHolderFactory<SectionItem>(itemClass) {

    override fun build(parent: ViewGroup): TypedViewHolder<SectionItem> =
        SectionViewHolder(parent = parent)
}

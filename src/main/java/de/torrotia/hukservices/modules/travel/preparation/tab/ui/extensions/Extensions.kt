/*
 * Flattens a static tab into one list for display. Each section with a title adds a SectionItem
 * header, followed by its items; null sections, titles or item lists add nothing.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.ui.extensions

import de.torrotia.digscore.modules.travel.preparation.entity.StaticTab
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionItem

fun StaticTab.flattenSections(): ArrayList<Any> {
    val concatenatedList = arrayListOf<Any>()

    this.sections?.forEach { section ->
        section.title?.let { SectionItem(it) }?.let { concatenatedList.add(it) }
       section.items?.let{ concatenatedList.addAll(it)}
    }

    return concatenatedList
}

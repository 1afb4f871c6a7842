/*
 * Holds one checklist tab's id, title, content fragment and whether it is editable.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.model

import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment

data class PreparationTab(
    val id: Long,
    val title: String,
    val fragment: PreparationTabFragment,
    val isEditableTab: Boolean = false
)

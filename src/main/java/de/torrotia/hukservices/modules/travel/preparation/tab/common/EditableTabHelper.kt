package de.torrotia.hukservices.modules.travel.preparation.tab.common

import de.torrotia.digscore.modules.travel.preparation.entity.Item

/**
 * Singleton state read by every view holder; DeleteActionMode clears the selection when its action
 * mode ends.
 */
object EditableTabHelper {

    // flag that detects if currently a editable tab is visible
    var isEditableTab: Boolean = false

    // flag that detects if user has selected any item. Used for additional content bottom sheet
    var isSelectionMode = false

    // keeps all selected Preparation items
    var itemsSelected: MutableList<Item> = mutableListOf()
}

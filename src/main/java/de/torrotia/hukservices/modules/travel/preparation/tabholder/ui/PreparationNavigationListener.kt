/*
 * Callback contract that preparation tab screens use to tell their host about item creation and
 * updates, tab selection, toolbar selection counts and the start and end of delete action mode.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.ui

import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationTabItem

interface PreparationNavigationListener {

    fun onUpdateItem(tabId: Long, itemId: Long)

    fun onCreateItem(tabId: Long)

    /**
     * Callers that omit the argument pass true.
     */
    fun onDeleteActionModeFinish(deleteItems: Boolean = true)

    fun onDeleteActionModeStart()

    fun supportsSelection(): Boolean

    fun onUpdateToolbarItemSelection(value: Int)

    fun onTabSelected(tabItem: PreparationTabItem, position: Int)

    fun onTabSelected(tabId: Long?)

}

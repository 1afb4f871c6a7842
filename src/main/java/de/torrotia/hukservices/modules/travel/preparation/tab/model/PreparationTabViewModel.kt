/*
 * Serves a preparation tab screen by handing tab lookup, item removal and completion toggling to
 * the preparation manager taken from the injected core. Both removal methods look the tab up by id
 * and pass it on as an EditableTab.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.model

import androidx.lifecycle.ViewModel

import de.torrotia.digscore.DigsCore
import de.torrotia.digscore.modules.travel.preparation.PreparationManager
import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.digscore.modules.travel.preparation.entity.Tab

import javax.inject.Inject

class PreparationTabViewModel @Inject constructor(
    digsCore: DigsCore
) : ViewModel() {

    /**
     * Fetched once when the ViewModel is built, so every method works against the same manager.
     */
    private val preparationManager: PreparationManager = digsCore.travelProxy.preparationManager

    var currentTabId: Long? = null

    fun getTabById(tabId: Long) : Tab?{
        return preparationManager.getTab(tabId)
    }

    fun removeItem(tabId: Long, item: Item?) {
        // A null item makes the call a no-op, and the tab is not looked up.
        item?.let {
            val tab = preparationManager.getTab(tabId)
            // The tab id must resolve to an EditableTab; a null result or a non-editable tab makes
            // the cast throw.
            preparationManager.removeEditableItem(tab as EditableTab, item)
        }
    }

    fun removeItems(tabId: Long, items: List<Item>) {
        val tab = preparationManager.getTab(tabId)
        // All items go to the manager in one call against the same tab, with the same cast rule as
        // removeItem.
        preparationManager.massDeleteItems(tab as EditableTab, items)
    }

    fun toggleCompleteStatus(item: Item) {
       this.preparationManager.toggleCompleteStatus(item)
    }

}

package de.torrotia.digscore.modules.travel.preparation

import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.digscore.modules.travel.preparation.entity.Tab

/**
 * Manager for the preparation tabs and items
 */
interface PreparationManager {

    /**
     * Destroys the repositories
     */
    fun destroy()

    /**
     * Returns a list of all tabs
     *
     * @return list of all tabs
     */
    fun getAllTabs(): List<Any>

    /**
     * Get the editable item via id
     *
     * @param itemId the id to query
     * @return the realm item
     */
    fun getEditableItem(itemId: Long): Item?

    /**
     * Returns a tab by id
     *
     * @param id long that is assigned to tab
     * @return the requested tab
     */
    fun getTab(id: Long): Tab?

    /**
     * Imports the passed json into realm
     *
     * @param json string in json format
     */
    fun importTabs(json: String)

    /**
     * Adds a new item to the passed tab
     *
     * @param tab the editable tab to add the item to
     * @param item the item to add
     */
    fun addEditableItem(tab: EditableTab, item: Item)

    /**
     * Toggles the completed status of an item
     *
     * @param item the item to update
     */
    fun toggleCompleteStatus(item: Item)

    /**
     * Removes a editable item from the tab
     *
     * @param tab the tab to remove item from
     * @param item the item to remove
     */
    fun removeEditableItem(tab: EditableTab, item: Item)

    /**
     * Mass deletion of items
     *
     * @param tab the tab to delete the items from
     * @param items the list of items to delete
     */
    fun massDeleteItems(tab: EditableTab, items: List<Item>)

    /**
     * Updates an item in an editable tab
     *
     * @param tab the tab to update item from
     * @param item the item to edit
     */
    fun updateEditableItem(tab: EditableTab, item: Item)
}

/*
 * Serves preparation tabs and items by combining three repositories. Tabs are cached in memory on
 * first read, static tabs first and then editable ones. Item changes are written to the item
 * repository first; then the owning tab's item list is adjusted and the tab is saved.
 */
package de.torrotia.digscore.modules.travel.preparation

import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.digscore.modules.travel.preparation.entity.RealmEditableTabRepository
import de.torrotia.digscore.modules.travel.preparation.entity.RealmItemRepository
import de.torrotia.digscore.modules.travel.preparation.entity.RealmStaticTabRepository
import de.torrotia.digscore.modules.travel.preparation.entity.Tab
import javax.inject.Inject

/**
 * Realm implementation of the PreparationManager
 */
class PreparationManagerImpl @Inject constructor(
  private val editableTabRepository: RealmEditableTabRepository,
  private val staticTabRepository: RealmStaticTabRepository,
  private val itemRepository: RealmItemRepository
) : PreparationManager {

  /**
   * List of all tabs
   */
  private var tabs = mutableListOf<Tab>()

  /**
   * Ensures tabs are loaded from realm
   */
  private fun ensureTabs() {
    // The cache is filled only while empty, so later calls reuse the same list instance and keep
    // static tabs before editable ones.
    if (tabs.isEmpty()) {
      tabs.addAll(staticTabRepository.getAllItems())
      tabs.addAll(editableTabRepository.getAllItems())
    }
  }

  override fun destroy() {
    editableTabRepository.destroy()
    staticTabRepository.destroy()
    itemRepository.destroy()
  }

  override fun getAllTabs(): List<Any> {
    ensureTabs()
    return tabs
  }

  override fun getTab(id: Long): Tab? {
    ensureTabs()
    // Returns the first tab whose retrieveId matches, or null when none does.
    return tabs.firstOrNull { it.retrieveId() == id }
  }

  override fun importTabs(json: String) {
    editableTabRepository.importJson(json)
    staticTabRepository.importJson(json)
  }

  override fun getEditableItem(itemId: Long): Item? = itemRepository.retrieve(itemId)

  override fun addEditableItem(tab: EditableTab, item: Item) {
    // The instance returned by create, not the passed item, is added to the tab's list before the
    // tab is saved.
    itemRepository.create(item).let {
      tab.items!!.add(it)
    }

    editableTabRepository.update(tab)
  }

  override fun toggleCompleteStatus(item: Item) {
    item.isCompleted = !item.isCompleted
    itemRepository.update(item)
  }

  override fun removeEditableItem(tab: EditableTab, item: Item) {
    // Matches by id, so a separate instance with the same id is found. If several entries share
    // that id, lastOrNull picks the final one.
    val deleteItem = tab.items!!.lastOrNull { item.id == it.id }
    if (deleteItem != null) tab.items!!.remove(deleteItem)

    // The passed item is deleted even when no tab entry matched.
    itemRepository.delete(item)
    editableTabRepository.update(tab)
  }

  override fun massDeleteItems(tab: EditableTab, items: List<Item>) {
    val deleteItems = mutableListOf<Item>()
    // Compares every tab item with every requested item, so a tab of 3 and a list of 2 take 6
    // comparisons.
    tab.items!!.forEach { item ->
      items.forEach {
        if (item.id == it.id) {
          deleteItems.add(item)
        }
      }
    }
    if (deleteItems.isNotEmpty()) {
      // toSet removes duplicates collected when the requested list repeats an id, so each item is
      // removed and deleted once.
      tab.items!!.removeAll(deleteItems.toSet())
      deleteItems.toSet().forEach { itemRepository.delete(it) }
    }
    editableTabRepository.update(tab)
  }

  override fun updateEditableItem(tab: EditableTab, item: Item) {
    itemRepository.update(item)

    // Copies only the title onto tab entries with the same id. Other fields of those entries stay
    // unchanged.
    tab.items!!.forEach {
      if (it.id == item.id) {
        it.title = item.title
      }
    }

    editableTabRepository.update(tab)
  }
}

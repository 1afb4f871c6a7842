/*
 * Stores static tabs in the default Realm and hands back detached copies from create, retrieve and
 * getAllItems. getAllItems reads the ids of every ItemCompleted record, then marks each item
 * nested in each tab's sections as completed when its id is in that set. JSON import creates new
 * tabs or overwrites stored ones with the same id. The editable tab import works differently: it
 * skips ids that are already stored.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.Realm

import javax.inject.Inject

import org.json.JSONObject

class RealmStaticTabRepository @Inject constructor() : StaticTabRepository {

    override fun create(item: StaticTab): StaticTab {
        Realm.getDefaultInstance().use { db ->
            var itemPersisted = StaticTab()
            db.executeTransaction { realm ->
                itemPersisted = realm.copyToRealmOrUpdate(item)
            }

            return db.copyFromRealm(itemPersisted)
        }
    }

    override fun create(items: List<StaticTab>): List<StaticTab> {
        throw UnsupportedOperationException("create not implemented")
    }

    override fun delete(item: StaticTab): Boolean {
        throw UnsupportedOperationException("delete not implemented")
    }

    override fun destroy() {
        Realm.getDefaultInstance().close()
    }

    override fun getAllItems(): List<StaticTab> {
        val realm = Realm.getDefaultInstance()
        val completedIds = realm.where(ItemCompleted::class.java).findAll().map { it.id }.toSet()
        // Items are marked completed when their id is stored as ItemCompleted
        val tabs = realm.copyFromRealm(realm.where(StaticTab::class.java).findAll()).onEach {
            it.sections?.forEach { section ->
                section.items?.forEach { item ->
                    item.isCompleted = completedIds.contains(item.id)
                }
            }
        }
        // Closed only after copyFromRealm, because the copies must be made while the instance is
        // still open.
        realm.close()
        return tabs
    }

    override fun importJson(json: String) {
        // Reads only the staticTabs array, and any other keys in the same JSON are ignored.
        val staticTabs = JSONObject(json).getJSONArray("staticTabs")
        Realm.getDefaultInstance().use { it.executeTransaction { realm ->
            for (i in 0 until staticTabs.length()) {
                val staticTab = staticTabs[i] as JSONObject
                // Overwrites a stored tab with the same id using the JSON fields, so importing
                // again replaces earlier changes to that tab.
                realm.createOrUpdateObjectFromJson(
                    StaticTab::class.java,
                    staticTab
                )
            }
        } }
    }

    override fun retrieve(id: Long): StaticTab? {
        Realm.getDefaultInstance().use { db ->
            val tab = db.where(StaticTab::class.java)
                .equalTo("id", id)
                .findFirst() ?: return null
            return db.copyFromRealm(tab)
        }
    }

    override fun update(item: StaticTab): StaticTab {
        // insertOrUpdate returns no managed object, so the caller's own instance is returned
        // instead.
        Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.insertOrUpdate(item) } }
        return item
    }
}

/*
 * Stores editable tabs in the default Realm, opening an instance per call and closing it when the
 * call ends. Create, retrieve and getAllItems hand back detached copies made with copyFromRealm,
 * so callers can still use them after the instance closes. getAllItems merges completion state by
 * collecting the ids of every ItemCompleted record and setting each item's unstored isCompleted
 * flag from that set. JSON import only adds tabs whose id is not stored yet.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.Realm

import javax.inject.Inject

import org.json.JSONObject

class RealmEditableTabRepository @Inject constructor() : EditableTabRepository {

    override fun create(item: EditableTab): EditableTab {
        var itemPersisted: EditableTab = EditableTab()
        // copyToRealmOrUpdate inserts or replaces by primary key, and the copyFromRealm step
        // detaches the result before the instance closes.
        Realm.getDefaultInstance().use { it.executeTransaction { realm ->
            itemPersisted = realm.copyFromRealm(realm.copyToRealmOrUpdate(item))
        } }

        return itemPersisted
    }

    override fun create(items: List<EditableTab>): List<EditableTab> {
        throw UnsupportedOperationException("create not implemented")
    }

    override fun delete(item: EditableTab): Boolean {
        throw UnsupportedOperationException("delete not implemented")
    }

    override fun destroy() {
        Realm.getDefaultInstance().close()
    }

    override fun getAllItems(): List<EditableTab> {
        Realm.getDefaultInstance().use { realm ->
            val completedIds = realm.where(ItemCompleted::class.java).findAll().map { it.id }.toSet()
            // Items are marked completed when their id is stored as ItemCompleted
            return realm.copyFromRealm(realm.where(EditableTab::class.java).findAll()).onEach {
                // This runs on the detached copies, so the flag is set only on the returned
                // objects and is never written back to Realm.
                it.items?.forEach { item ->
                    item.isCompleted = completedIds.contains(item.id)
                }
            }
        }
    }

    override fun importJson(json: String) {
        // Throws JSONException when the editableTabs key is missing or is not an array.
        val editableTabs = JSONObject(json).getJSONArray("editableTabs")
        // The whole loop is one transaction, so an entry that fails to parse rolls back every tab
        // added before it.
        Realm.getDefaultInstance().use { it.executeTransaction { realm ->
            for (i in 0 until editableTabs.length()) {
                val editableTab = editableTabs[i] as JSONObject
                // A tab whose id is already stored is skipped. If the stored ids are 1 and 3 and
                // the JSON holds 1, 2 and 3, only tab 2 is created, and the stored versions of 1
                // and 3 are kept.
                if (realm.where(EditableTab::class.java).equalTo("id", editableTab.getLong("id"))
                        .findFirst() == null
                ) {
                    realm.createObjectFromJson(
                        EditableTab::class.java,
                        editableTab
                    )
                }
            }
        } }
    }

    override fun retrieve(id: Long): EditableTab? {
        Realm.getDefaultInstance().use { db ->
            val tab = db.where(EditableTab::class.java)
                .equalTo("id", id)
                .findFirst() ?: return null
            // Returns null when no tab has this id; otherwise returns a detached copy.
            return db.copyFromRealm(tab)
        }
    }

    override fun update(item: EditableTab): EditableTab {
        Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.copyToRealmOrUpdate(item) } }
        // Returns the caller's own object, not a copy read back from Realm.
        return item
    }
}

package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.Realm

import javax.inject.Inject

import org.json.JSONObject

class RealmEditableTabRepository @Inject constructor() : EditableTabRepository {

    override fun create(item: EditableTab): EditableTab {
        var itemPersisted: EditableTab = EditableTab()
        Realm.K1().H1 { realm ->
            itemPersisted = realm.w1(item)
        }

        return itemPersisted
    }

    override fun create(items: List<EditableTab>): List<EditableTab> {
        throw UnsupportedOperationException("create not implemented")
    }

    override fun delete(item: EditableTab): Boolean {
        throw UnsupportedOperationException("delete not implemented")
    }

    override fun destroy() {
        Realm.K1().close()
    }

    override fun getAllItems(): List<EditableTab> {
        val realm = Realm.K1()
        val completedIds = realm.T1(ItemCompleted::class.java).g().map { it.id }.toSet()
        // Items are marked completed when their id is stored as ItemCompleted
        return realm.s1(realm.T1(EditableTab::class.java).g()).onEach {
            // Tabs whose items list is null are returned unchanged.
            it.items?.forEach { item ->
                item.isCompleted = completedIds.contains(item.id)
            }
        }
    }

    override fun importJson(json: String) {
        // Throws if the JSON is malformed or has no "editableTabs" array, and nothing is written
        // then.
        val editableTabs = JSONObject(json).getJSONArray("editableTabs")
        Realm.K1().H1 { realm ->
            for (i in 0 until editableTabs.length()) {
                // Each array element must be a JSON object, or the cast throws ClassCastException.
                val editableTab = editableTabs[i] as JSONObject
                // A tab is written only when the query on its "id" value returns null.
                if (realm.T1(EditableTab::class.java).d("id", editableTab.getLong("id"))
                        .h() == null
                ) {
                    realm.C1(
                        EditableTab::class.java,
                        editableTab
                    )
                }
            }
        }
    }

    override fun retrieve(id: Long): EditableTab? {
        // Returns null when the query for this id yields no tab.
        val tab = Realm.K1().T1(EditableTab::class.java)
            .d("id", id)
            .h() as EditableTab? ?: return null
        return Realm.K1().q1(tab)
    }

    override fun update(item: EditableTab): EditableTab {
        Realm.K1().H1 { realm -> realm.w1(item) }
        // Returns the argument itself, not the result of the write.
        return item
    }
}

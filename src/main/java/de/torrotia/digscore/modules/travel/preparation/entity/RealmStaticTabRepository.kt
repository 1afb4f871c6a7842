package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.Realm

import javax.inject.Inject

import org.json.JSONObject

class RealmStaticTabRepository @Inject constructor() : StaticTabRepository {

    override fun create(item: StaticTab): StaticTab {
        var itemPersisted = StaticTab()
        Realm.K1().H1 { realm ->
            itemPersisted = realm.w1(item)
        }

        return Realm.K1().q1(itemPersisted)
    }

    override fun create(items: List<StaticTab>): List<StaticTab> {
        throw UnsupportedOperationException("create not implemented")
    }

    override fun delete(item: StaticTab): Boolean {
        throw UnsupportedOperationException("delete not implemented")
    }

    override fun destroy() {
        Realm.K1().close()
    }

    override fun getAllItems(): List<StaticTab> {
        val realm = Realm.K1()
        // Ids are collected once into a set, so checking each item is a set lookup.
        val completedIds = realm.T1(ItemCompleted::class.java).g().map { it.id }.toSet()
        // Items are marked completed when their id is stored as ItemCompleted
        return realm.s1(realm.T1(StaticTab::class.java).g()).onEach {
            // Here items are nested in sections, one level deeper than in editable tabs.
            it.sections?.forEach { section ->
                section.items?.forEach { item ->
                    item.isCompleted = completedIds.contains(item.id)
                }
            }
        }
    }

    override fun importJson(json: String) {
        // Throws if the JSON is malformed or has no "staticTabs" array, and nothing is written
        // then.
        val staticTabs = JSONObject(json).getJSONArray("staticTabs")
        Realm.K1().H1 { realm ->
            for (i in 0 until staticTabs.length()) {
                val staticTab = staticTabs[i] as JSONObject
                // Unlike editable tabs, every static tab is passed on with no check by id.
                realm.F1(
                    StaticTab::class.java,
                    staticTab
                )
            }
        }
    }

    override fun retrieve(id: Long): StaticTab? {
        val tab = Realm.K1().T1(StaticTab::class.java)
            .d("id", id)
            .h() as StaticTab? ?: return null
        return Realm.K1().q1(tab)
    }

    override fun update(item: StaticTab): StaticTab {
        Realm.K1().H1 { realm -> realm.Q1(item) }
        return StaticTab()
    }
}

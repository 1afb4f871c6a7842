package de.torrotia.digscore.modules.travel.preparation.entity

import de.torrotia.foundation.base.BaseRepository

import io.realm.Realm
import io.realm.RealmResults

import javax.inject.Inject

class RealmItemRepository @Inject constructor() : BaseRepository<Item> {

    /**
     * Keeps the ItemCompleted record in step with isCompleted, which Realm does not store.
     */
    private fun updateIsChecked(realm: Realm, item: Item) {
        if (item.isCompleted) {
            realm.w1(
                ItemCompleted(
                    item.id,
                    realm.T1(Item::class.java).d("id", item.id).h() as? Item
                )
            )
        } else if (realm.T1(ItemCompleted::class.java).d("id", item.id).h() != null) {
            val completed = realm.T1(ItemCompleted::class.java).d("id", item.id).h() as? ItemCompleted
            completed?.deleteFromRealm()
        }
    }

    override fun create(item: Item): Item {
        // Stays a default Item if the id query gives null, because nothing is written then.
        var itemPersisted = Item()
        Realm.K1().H1 { realm ->
            // The new id is the highest stored id plus one
            realm.T1(Item::class.java).l("id")?.toLong()?.let {
                // For example, a stored value of 7 gives the new item id 8.
                item.id = it.plus(1L)
                itemPersisted = realm.w1(item)
            }
        }

        return Realm.K1().q1(itemPersisted)
    }

    override fun create(items: List<Item>): List<Item> {
        throw UnsupportedOperationException("create not implemented")
    }

    override fun delete(item: Item): Boolean {
        Realm.K1().H1 { realm ->
            val itemToDelete = realm.T1(Item::class.java)
                .d("id", item.id)
                .h() as? Item
            itemToDelete?.deleteFromRealm()
            // The completion record shares the item's id and is removed along with the item.
            if (realm.T1(ItemCompleted::class.java).d("id", item.id).h() != null) {
                val completed = realm.T1(ItemCompleted::class.java).d("id", item.id).h() as? ItemCompleted
                completed?.deleteFromRealm()
            }
        }

        // Always reports true, even when no item with that id existed.
        return true
    }

    override fun destroy() {
        Realm.K1().close()
    }

    override fun getAllItems(): List<Item> {
        val results: RealmResults<Item> = Realm.K1().T1(Item::class.java).g()
        return Realm.K1().s1(results)
    }

    override fun retrieve(id: Long): Item? {
        val item = Realm.K1().T1(Item::class.java)
            .d("id", id)
            .h() as? Item ?: return null
        return Realm.K1().q1(item)
    }

    override fun update(item: Item): Item {
        var itemUpdated = Item()
        Realm.K1().H1 { realm ->
            itemUpdated = realm.w1(item)
            // Must run after the write, because the completion record looks the item up by id.
            updateIsChecked(realm, item)
        }

        return Realm.K1().q1(itemUpdated)
    }
}

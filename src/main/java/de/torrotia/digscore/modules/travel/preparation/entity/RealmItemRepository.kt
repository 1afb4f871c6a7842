/*
 * Stores items in the default Realm and keeps their completion state in separate ItemCompleted
 * records, because the isCompleted field is not persisted. update writes the item and then syncs
 * its completion record in the same transaction. delete removes both the item and its record.
 * create gives each new item the next id after the current maximum. Reads return detached copies,
 * and those copies carry no completion state.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import de.torrotia.foundation.base.BaseRepository

import io.realm.Realm
import io.realm.RealmResults

import javax.inject.Inject

class RealmItemRepository @Inject constructor() : BaseRepository<Item> {

    /**
     * Must run inside a transaction after the item is written. When isCompleted is true, it adds
     * or replaces the ItemCompleted with the same id and links it to the stored Item. When it is
     * false, it deletes any existing record.
     */
    private fun updateIsChecked(realm: Realm, item: Item) {
        if (item.isCompleted) {
            realm.copyToRealmOrUpdate(
                ItemCompleted(
                    item.id,
                    realm.where(Item::class.java).equalTo("id", item.id).findFirst()
                )
            )
        } else if (realm.where(ItemCompleted::class.java).equalTo("id", item.id).findFirst() != null) {
            val completed = realm.where(ItemCompleted::class.java).equalTo("id", item.id).findFirst()
            completed?.deleteFromRealm()
        }
    }

    override fun create(item: Item): Item {
        Realm.getDefaultInstance().use { db ->
            // Replaced by the managed copy written in the transaction.
            var itemPersisted = Item()
            db.executeTransaction { realm ->
                // The new id is the highest stored id plus one
                realm.where(Item::class.java).max("id")?.toLong()?.let {
                    item.id = it.plus(1L)
                }
                // The caller's object is changed too: it now carries the assigned id.
                itemPersisted = realm.copyToRealmOrUpdate(item)
            }

            // Detached so the returned item stays usable after use closes the instance.
            return db.copyFromRealm(itemPersisted)
        }
    }

    override fun create(items: List<Item>): List<Item> {
        throw UnsupportedOperationException("create not implemented")
    }

    override fun delete(item: Item): Boolean {
        Realm.getDefaultInstance().use { it.executeTransaction { realm ->
            val itemToDelete = realm.where(Item::class.java)
                .equalTo("id", item.id)
                .findFirst()
            // A missing item is not an error, and the method still returns true.
            itemToDelete?.deleteFromRealm()
            // The completion record shares the item's id, so it is removed as well and no
            // completion record outlives its item.
            if (realm.where(ItemCompleted::class.java).equalTo("id", item.id).findFirst() != null) {
                val completed = realm.where(ItemCompleted::class.java).equalTo("id", item.id).findFirst()
                completed?.deleteFromRealm()
            }
        } }

        return true
    }

    override fun destroy() {
        Realm.getDefaultInstance().close()
    }

    override fun getAllItems(): List<Item> {
        Realm.getDefaultInstance().use { db ->
            val results: RealmResults<Item> = db.where(Item::class.java).findAll()
            // isCompleted stays false on these copies because this read does not consult
            // ItemCompleted.
            return db.copyFromRealm(results)
        }
    }

    override fun retrieve(id: Long): Item? {
        Realm.getDefaultInstance().use { db ->
            val item = db.where(Item::class.java)
                .equalTo("id", id)
                .findFirst() ?: return null
            return db.copyFromRealm(item)
        }
    }

    override fun update(item: Item): Item {
        Realm.getDefaultInstance().use { db ->
            var itemUpdated = Item()
            db.executeTransaction { realm ->
                itemUpdated = realm.copyToRealmOrUpdate(item)
                // Runs after the write, so the completion record links to the item that was just
                // stored.
                updateIsChecked(realm, item)
            }

            return db.copyFromRealm(itemUpdated)
        }
    }
}

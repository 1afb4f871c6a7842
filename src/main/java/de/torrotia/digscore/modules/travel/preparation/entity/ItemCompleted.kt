/*
 * Marks one item as completed in Realm, keyed by that item's id.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ItemCompleted(
    @PrimaryKey open var id: Long = -1L,
    open var itemCompleted: Item? = Item()
) : RealmObject()

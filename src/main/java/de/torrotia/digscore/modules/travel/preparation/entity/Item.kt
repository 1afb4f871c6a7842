/*
 * Realm entity for one item; isCompleted is not stored and is filled in from ItemCompleted
 * records.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class Item(
    @PrimaryKey open var id: Long = -1L,
    open var title: String? = null,
    @Ignore open var isCompleted: Boolean = false
) : RealmObject()

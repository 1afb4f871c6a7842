/*
 * Stores one tab in Realm with an id, a title and a list of items, read through Tab; a null title
 * reads as empty.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class EditableTab(
    @PrimaryKey open var id: Long = -1L,
    open var title: String? = null,
    open var items: RealmList<Item>? = null
) : RealmObject(), Tab {

    override fun retrieveId() = id
    override fun retrieveTitle() = title.orEmpty()

}

/*
 * Realm-persisted section with a primary-key id, an optional title and an optional list of items.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Section(
        @PrimaryKey var id: Long = -1,
        var title: String? = null,
        var items: RealmList<Item>? = null
) : RealmObject()

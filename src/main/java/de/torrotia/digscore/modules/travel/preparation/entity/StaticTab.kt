/*
 * Realm-persisted tab holding sections and an optional footer, exposed to callers through the Tab
 * interface.
 */
package de.torrotia.digscore.modules.travel.preparation.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StaticTab(
        @PrimaryKey var id: Long = -1,
        var title: String? = null,
        var sections: RealmList<Section>? = null,
        var footer: String? = null
) : RealmObject(), Tab {

    override fun retrieveId() = id

    /**
     * A null title is returned as an empty string.
     */
    override fun retrieveTitle() = title ?: ""

}

/*
 * Realm-persisted group of ServiceText entries held as an ordered RealmList under one primary-key
 * identifier; unknown JSON fields are ignored when it is deserialized.
 */
package de.torrotia.foundation.modules.text.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
@JsonIgnoreProperties(ignoreUnknown = true)
open class ServiceTextCategory(
        @PrimaryKey open var identifier: String = "",
        open var texts: RealmList<ServiceText> = RealmList()
) : RealmObject()

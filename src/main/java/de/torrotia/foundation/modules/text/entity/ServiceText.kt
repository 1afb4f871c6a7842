/*
 * Realm-persisted text entry, keyed by a unique identifier string; Jackson skips unknown JSON
 * fields when reading it.
 */
package de.torrotia.foundation.modules.text.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
@JsonIgnoreProperties(ignoreUnknown = true)
open class ServiceText(
        @PrimaryKey open var identifier: String = "",
        open var text: String = ""
) : RealmObject()

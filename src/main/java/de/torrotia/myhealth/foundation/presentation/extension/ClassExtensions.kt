/*
 * Reads the name from a class's Realm @RealmClass annotation, null when absent.
 */
package de.torrotia.myhealth.foundation.presentation.extension

import io.realm.annotations.RealmClass

val <T> Class<T>.tableName: String?
    get() = ((this.annotations.filter {
        it is RealmClass
    }.firstOrNull()) as RealmClass?)?.name

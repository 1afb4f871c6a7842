/*
 * Realm entity for a single heart-rate sample; time defaults to the current epoch milliseconds at
 * construction.
 */
package de.torrotia.digscore.modules.heartrate.entity

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class HeartRateValue(value: Int = -1, time: Long = System.currentTimeMillis()) : RealmObject() {
    var value: Int = -1
    var time: Long = -1

    init {
        this.value = value
        this.time = time
    }
}

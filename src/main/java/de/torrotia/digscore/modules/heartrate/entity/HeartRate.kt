/*
 * Realm entity holding one heart-rate record: average, timestamp and sample list, keyed by a
 * string id.
 */
package de.torrotia.digscore.modules.heartrate.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class HeartRate(
    averageHeartRate: Int = -1,
    timeStamp: Long = -1,
    heartRates: RealmList<HeartRateValue> = RealmList()
) : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var averageHeartRate: Int = -1
    var timeStamp: Long = -1
    var heartRates: RealmList<HeartRateValue> = RealmList()

    init {
        this.averageHeartRate = averageHeartRate
        this.timeStamp = timeStamp
        this.heartRates = heartRates
        // Id always starts empty; as the primary key, records keeping that value would collide.
        this.id = ""
    }
}

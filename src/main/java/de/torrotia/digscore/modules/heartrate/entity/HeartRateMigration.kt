package de.torrotia.digscore.modules.heartrate.entity

import de.torrotia.foundation.modules.persistence.realm.Migration
import io.realm.DynamicRealm
import io.realm.FieldAttribute

/**
 * Field names below must match the HeartRate and HeartRateValue property names.
 */
class HeartRateMigration : Migration {
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // A null realm makes the whole migration a no-op.
        realm?.K0()?.let { schema ->
            if (!schema.c(HeartRateValue::class.java.simpleName)) {
                schema.d(HeartRateValue::class.java.simpleName).apply {
                    a("time", Long::class.java, FieldAttribute.REQUIRED)
                    a("value", Int::class.java, FieldAttribute.REQUIRED)
                }
            }
            // Runs after the HeartRateValue block, so the heartRates lookup below can find it; a
            // null lookup leaves heartRates out.
            if (!schema.c(HeartRate::class.java.simpleName)) {
                schema.d(HeartRate::class.java.simpleName).apply {
                    a("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    v("id", true)
                    a("averageHeartRate", Int::class.java, FieldAttribute.REQUIRED)
                    a("timeStamp", Long::class.java, FieldAttribute.REQUIRED)
                    schema.f(HeartRateValue::class.java.simpleName)?.let { d("heartRates", it) }
                }
            } else {
                schema.f(HeartRate::class.java.simpleName)?.let { heartRateSchema ->
                    if (!heartRateSchema.s("id")) {
                        heartRateSchema.v("id", true)
                    }
                }
            }
        }
    }
}

/*
 * Realm migration that creates the HeartRateValue and HeartRate tables when missing, or, if
 * HeartRate exists, makes its id non-nullable. Version numbers are ignored, so each run checks
 * schema state instead, and a null realm or schema skips everything.
 */
package de.torrotia.digscore.modules.heartrate.entity

import de.torrotia.foundation.modules.persistence.realm.Migration
import io.realm.DynamicRealm
import io.realm.FieldAttribute

class HeartRateMigration : Migration {
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        realm?.schema?.let { schema ->
            if (!schema.contains(HeartRateValue::class.java.simpleName)) {
                schema.create(HeartRateValue::class.java.simpleName).apply {
                    addField("time", Long::class.java, FieldAttribute.REQUIRED)
                    addField("value", Int::class.java, FieldAttribute.REQUIRED)
                }
            }
            if (!schema.contains(HeartRate::class.java.simpleName)) {
                schema.create(HeartRate::class.java.simpleName).apply {
                    addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    // Keeps the primary key non-nullable, matching the non-null id property.
                    setNullable("id", false)
                    addField("averageHeartRate", Int::class.java, FieldAttribute.REQUIRED)
                    addField("timeStamp", Long::class.java, FieldAttribute.REQUIRED)
                    schema.get(HeartRateValue::class.java.simpleName)?.let { addRealmListField("heartRates", it) }
                }
            } else {
                schema.get(HeartRate::class.java.simpleName)?.let { heartRateSchema ->
                    if (heartRateSchema.isNullable("id")) {
                        // Existing HeartRate tables with a nullable id are tightened to match the
                        // model.
                        heartRateSchema.setNullable("id", false)
                    }
                }
            }
        }
    }
}

package de.torrotia.myhealth.healthportal.data.migration

import de.torrotia.foundation.modules.persistence.realm.Migration
import io.realm.DynamicRealm

class HealthPortalMigration : Migration {

    /**
     * Both version numbers are ignored, so every migration runs the same steps.
     */
    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // A null realm or a null schema ends the migration without changes.
        val schema = realm?.schema ?: return

        if (schema.contains("HealthPortalItem")) {
            schema.remove("HealthPortalItem")
        }
    }
}

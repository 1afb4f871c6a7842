/*
 * Called by Realm on a schema version change: it runs every configured Migration in list order,
 * then the service text migration.
 */
package de.torrotia.foundation.modules.persistence.realm

import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.foundation.modules.text.entity.ServiceTextMigration
import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmMigrationImpl : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        HukFoundationConfiguration.migrations.forEach {
            // Each step receives the full version range, so each must check it itself.
            it.migrate(realm, oldVersion, newVersion)
        }
        ServiceTextMigration().migrate(realm, oldVersion, newVersion)
    }
}

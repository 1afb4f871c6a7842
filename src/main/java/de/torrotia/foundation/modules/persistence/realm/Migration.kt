/*
 * One step from HukFoundationConfiguration.migrations, called with old and new schema versions.
 */
package de.torrotia.foundation.modules.persistence.realm

import io.realm.DynamicRealm

interface Migration {
    fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long)
}

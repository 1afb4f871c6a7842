/*
 * Stand-in for Realm's RealmMigration: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

/**
 * Runs when a Realm is opened with a schema version higher than the one it was last opened with.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

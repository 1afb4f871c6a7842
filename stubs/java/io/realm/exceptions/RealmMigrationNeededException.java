/*
 * Stand-in for Realm's RealmMigrationNeededException: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.exceptions;

/**
 * Thrown when a Realm is opened with a higher schema version and its configuration has no migration.
 */
public final class RealmMigrationNeededException extends RuntimeException {

    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}

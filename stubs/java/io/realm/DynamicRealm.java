/*
 * Stand-in for Realm's DynamicRealm: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

/**
 * The string-keyed view of a Realm that a {@link RealmMigration} is handed.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}

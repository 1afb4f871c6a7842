/*
 * Stand-in for Realm's OsObjectSchemaInfo: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.internal;

/**
 * The native schema a proxy expects for its class. The store makes each class's schema from its
 * fields (RealmSchema), so this holds nothing.
 */
public final class OsObjectSchemaInfo {
}

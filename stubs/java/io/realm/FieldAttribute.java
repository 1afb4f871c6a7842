/*
 * Stand-in for Realm's FieldAttribute: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

/**
 * Attributes a field gets when it is added to a {@link RealmObjectSchema}.
 */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}

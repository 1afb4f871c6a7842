/*
 * Stand-in for Realm's OsSchemaInfo: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.internal;

/**
 * The native schema a mediator's createColumnInfo is handed. There is no native schema here.
 */
public final class OsSchemaInfo {
}

/*
 * Stand-in for Realm's Row: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.internal;

/**
 * A native row, which a mediator's newInstance is handed. Stored objects here are plain objects.
 */
public interface Row {
}

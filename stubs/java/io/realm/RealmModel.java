/*
 * Stand-in for Realm's RealmModel: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

/**
 * Marks a class whose objects a {@link Realm} can store.
 */
public interface RealmModel {
}

/*
 * Stand-in for Realm's ImportFlag: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

/**
 * The options of a copy into a Realm, which the mediators hand on. None is used here.
 */
public enum ImportFlag {
}

/*
 * Stand-in for Realm's ColumnInfo: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.internal;

/**
 * The column info of one model class, which a module mediator makes through the class's proxy.
 * The store reads fields by reflection, so it holds no column keys.
 */
public abstract class ColumnInfo {
}

/*
 * Stand-in for Realm's RealmPrimaryKeyConstraintException: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.exceptions;

/**
 * Thrown when an object is added without update while one with the same primary key is stored.
 */
public final class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}

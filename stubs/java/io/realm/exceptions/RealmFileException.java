/*
 * Stand-in for Realm's RealmFileException: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.exceptions;

/**
 * Reports a problem with a Realm file. The in-memory stand-in has no files, so it never raises it.
 */
public class RealmFileException extends RuntimeException {

    public enum Kind {
        ACCESS_ERROR,
        NOT_FOUND
    }

    public RealmFileException(Kind kind, String message) {
        super(kind + ": " + message);
    }
}

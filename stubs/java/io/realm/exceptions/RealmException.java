/*
 * Stand-in for Realm's RealmException: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.exceptions;

/**
 * A general Realm error, here raised when JSON can't be mapped onto a model or a class is not in a
 * configuration's schema.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}

/*
 * Stand-in for Realm's RealmException: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.exceptions;

/**
 * A general Realm error, here raised when JSON can't be mapped onto a model.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}

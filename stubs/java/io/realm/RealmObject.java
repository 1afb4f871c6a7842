/*
 * Stand-in for Realm's RealmObject: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

/**
 * Base class of the Realm models. An object is managed while a Realm's store holds it.
 */
public abstract class RealmObject implements RealmModel {

    /** The store that holds this object; null while it is unmanaged or after it was deleted. */
    transient Object realmStore;

    /**
     * Removes this object from its Realm, inside a write transaction. Links to it from other
     * stored objects are cleared.
     */
    public final void deleteFromRealm() {
        Realm.deleteManaged(this);
    }
}

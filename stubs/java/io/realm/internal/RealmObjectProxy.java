/*
 * Stand-in for Realm's RealmObjectProxy: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Marks the generated proxy subclass of a model class, which the mediators tell from the model
 * class itself.
 */
public interface RealmObjectProxy {

    /** A detached copy and the depth it was made at, as a mediator's createDetachedCopy caches it. */
    class CacheData<E extends RealmModel> {
    }
}

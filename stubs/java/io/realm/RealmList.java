/*
 * Stand-in for Realm's RealmList: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a Realm model. Stored objects hold their own copy of each list.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}

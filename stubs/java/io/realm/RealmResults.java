/*
 * Stand-in for Realm's RealmResults: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * The objects a query matches. The list is live: each read runs the query again, so it shows
 * objects stored or deleted since it was made. An iterator walks the matches as they were when it
 * started. The list can't be changed through it.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    @Override
    public Iterator<E> iterator() {
        return java.util.Collections.unmodifiableList(query.evaluate()).iterator();
    }
}

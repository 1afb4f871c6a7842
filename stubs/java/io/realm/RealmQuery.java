/*
 * Stand-in for Realm's RealmQuery: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Conditions on the stored objects of one model class, read from their fields by reflection.
 * Conditions added one after another must all hold.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    private RealmQuery<E> equalToValue(String fieldName, Object value) {
        final Field field = Realm.persistedField(clazz, fieldName);
        conditions.add(object -> Realm.sameValue(Realm.read(field, object), value));
        return this;
    }

    /** All matching objects; the results run the query again each time they are read. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> matches = evaluate();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** The largest value of a numeric field among the matches, or null when none has one. */
    public Number max(String fieldName) {
        Field field = Realm.persistedField(clazz, fieldName);
        Class<?> type = field.getType();
        if (!Number.class.isAssignableFrom(type) && !(type.isPrimitive() && type != boolean.class && type != char.class)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected a number.");
        }
        Number max = null;
        for (E object : evaluate()) {
            Number value = (Number) Realm.read(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    /** The stored objects that meet every condition, in stored order. */
    List<E> evaluate() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.snapshot(clazz)) {
            boolean matching = true;
            for (Condition condition : conditions) {
                if (!condition.matches(object)) {
                    matching = false;
                    break;
                }
            }
            if (matching) {
                matches.add(object);
            }
        }
        return matches;
    }
}

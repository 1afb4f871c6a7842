/*
 * Stand-in for Realm's Realm: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.RealmProxyMediator;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An open handle on one Realm. Each Realm, keyed by its configuration's path, is a store of model
 * objects in memory that lives as long as the process. Copying an object in stores a copy of it
 * and of the objects it links (by primary key where the class has one); the stored copies are the
 * managed objects that queries return. Writes need a write transaction, which one thread at a time
 * holds; cancelling one restores which objects are stored. Copies in and objects made from JSON go
 * through the mediator of their class when the configuration names modules, and a class outside
 * their schema is refused.
 */
public class Realm extends BaseRealm implements Closeable {

    /** Runs the writes of {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** The objects of one Realm, by model class, with its schema and its write lock. */
    private static final class Store {
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        final RealmSchema schema = new RealmSchema();
        final ReentrantLock writeLock = new ReentrantLock();
        Map<Class<?>, List<RealmModel>> snapshot;
        long schemaVersion;
        int openInstances;

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }
    }

    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /**
     * Each Realm lives in this map, keyed by its path, for the life of the process. Nothing is
     * written to or read from a file. Real Realm, by contrast, persists each Realm to the file at
     * its path, so its data and schema version survive a restart.
     */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final RealmConfiguration configuration;
    private final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Keeps the application context and, on the first call, sets a default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context application = context.getApplicationContext();
            applicationContext = application != null ? application : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `RealmConfiguration.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    /**
     * Opens the Realm of this configuration. A Realm that exists with a lower schema version is
     * migrated first; without a migration that fails with {@link RealmMigrationNeededException}.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        String path = configuration.getPath();
        synchronized (STORES) {
            Store store = STORES.get(path);
            if (store == null) {
                store = new Store(configuration.schemaVersion);
                STORES.put(path, store);
            } else if (store.schemaVersion != configuration.schemaVersion) {
                migrate(store, configuration, path);
            }
            store.schema.addColumnInfo(configuration.mediators);
            store.openInstances++;
            // Each call makes a new instance with its own closed flag. Real Realm instead hands
            // repeated calls on one thread the same reference-counted instance.
            return new Realm(configuration, store);
        }
    }

    private static void migrate(Store store, RealmConfiguration configuration, String path) {
        long oldVersion = store.schemaVersion;
        long newVersion = configuration.schemaVersion;
        if (newVersion < oldVersion) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Provided schema version %d is less than last set version %d.", newVersion, oldVersion));
        }
        if (configuration.migration == null) {
            throw new RealmMigrationNeededException(path, String.format(Locale.US,
                    "Migration is required due to a schema version change from %d to %d.", oldVersion, newVersion));
        }
        store.writeLock.lock();
        try {
            configuration.migration.migrate(new DynamicRealm(store.schema), oldVersion, newVersion);
            store.schemaVersion = newVersion;
        } finally {
            store.writeLock.unlock();
        }
    }

    /** Drops the Realm of this configuration; no instance of it may be open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        String path = configuration.getPath();
        synchronized (STORES) {
            Store store = STORES.get(path);
            if (store != null && store.openInstances > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            STORES.remove(path);
            return true;
        }
    }

    public RealmConfiguration getConfiguration() {
        checkOpen();
        return configuration;
    }

    public RealmSchema getSchema() {
        checkOpen();
        return store.schema;
    }

    @Override
    public void close() {
        synchronized (STORES) {
            if (!closed) {
                closed = true;
                store.openInstances--;
            }
        }
    }

    // ----- transactions -----

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.writeLock.lock();
        synchronized (store) {
            store.snapshot = copyTables(store.tables);
        }
    }

    public void commitTransaction() {
        checkOpen();
        checkInTransaction();
        synchronized (store) {
            store.snapshot = null;
        }
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkOpen();
        checkInTransaction();
        synchronized (store) {
            // Only the set of objects each table holds is restored. Field values written to stored
            // objects during the transaction stay as written, whereas real Realm rolls back every
            // change made in the transaction.
            Map<Class<?>, List<RealmModel>> before = store.snapshot;
            for (List<RealmModel> table : store.tables.values()) {
                for (RealmModel object : table) {
                    setStore(object, null);
                }
            }
            store.tables.clear();
            store.tables.putAll(before);
            for (List<RealmModel> table : store.tables.values()) {
                for (RealmModel object : table) {
                    setStore(object, store);
                }
            }
            store.snapshot = null;
        }
        store.writeLock.unlock();
    }

    /** Runs the transaction's writes and commits them; if it throws, they are cancelled. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.writeLock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ----- queries and copies -----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        configuration.mediator(clazz);
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object, replacing the stored object with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        synchronized (store) {
            return copyOrUpdate(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        if (objects == null) {
            return new ArrayList<>();
        }
        checkOpen();
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        synchronized (store) {
            Map<Object, Object> cache = new IdentityHashMap<>();
            for (E object : objects) {
                checkNotNull(object);
                stored.add(copyOrUpdate(object, cache));
            }
        }
        return stored;
    }

    /** Stores copies of the objects; a primary key that is already stored is an error. */
    public void insert(Collection<? extends RealmModel> objects) {
        checkOpen();
        checkInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        synchronized (store) {
            Map<Object, Object> cache = new IdentityHashMap<>();
            for (RealmModel object : objects) {
                checkNotNull(object);
                RealmProxyMediator mediator = configuration.mediator(object.getClass());
                if (mediator == null) {
                    copyIn(object, false, cache);
                } else {
                    mediator.insert(this, object, mediatorCache(cache));
                }
            }
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite(object);
        synchronized (store) {
            copyIn(object, true, new IdentityHashMap<>());
        }
    }

    /** A detached copy of a managed object and the objects it links. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkManaged(realmObject);
        synchronized (store) {
            return copyOut(realmObject, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
            for (E object : realmObjects) {
                checkManaged(object);
                copies.add(copyOut(object, cache));
            }
        }
        return copies;
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        checkInTransaction();
        configuration.mediator(clazz);
        synchronized (store) {
            store.schema.forClass(clazz);
            List<RealmModel> table = store.tables.get(clazz);
            if (table == null || table.isEmpty()) {
                return;
            }
            Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
            removed.addAll(table);
            table.clear();
            unlink(removed);
        }
    }

    /** Creates an object from JSON; a primary key that is already stored is an error. */
    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        return createFromJson(clazz, json, false);
    }

    /** Creates an object from JSON, or updates the stored one with its primary key. */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        return createFromJson(clazz, json, true);
    }

    private <E extends RealmModel> E createFromJson(Class<E> clazz, JSONObject json, boolean update) {
        checkOpen();
        checkInTransaction();
        if (clazz == null || json == null) {
            return null;
        }
        synchronized (store) {
            try {
                RealmProxyMediator mediator = configuration.mediator(clazz);
                return mediator == null ? fromJson(clazz, json, update)
                        : mediator.createOrUpdateUsingJsonObject(clazz, this, json, update);
            } catch (JSONException e) {
                throw new RealmException("Could not map Json", e);
            }
        }
    }

    /** Copies the object in through the mediator of its class, whose proxy hands it to {@link #copyToStore}. */
    private <E extends RealmModel> E copyOrUpdate(E object, Map<Object, Object> cache) {
        RealmProxyMediator mediator = configuration.mediator(object.getClass());
        if (mediator == null) {
            // Without a mediator, a class that has no primary key gets a new stored copy on every
            // call. Real Realm's copyToRealmOrUpdate throws IllegalArgumentException for such a
            // class.
            return copyIn(object, true, cache);
        }
        return mediator.copyOrUpdate(this, object, true, mediatorCache(cache), Collections.<ImportFlag>emptySet());
    }

    /** The store's copy cache, handed through a mediator to the proxies, which give it back to the store. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V> Map<RealmModel, V> mediatorCache(Map<Object, Object> cache) {
        return (Map) cache;
    }

    // ----- package-private members for the generated proxies, which the mediators call -----

    /** Stores a copy of the object graph, with the cache this Realm handed the mediator. */
    @SuppressWarnings("unchecked")
    <E> E copyToStore(E object, boolean update, Map<RealmModel, ?> cache) {
        return copyIn(object, update, (Map<Object, Object>) (Map<?, ?>) cache);
    }

    /** A detached copy of a stored object and the objects it links. */
    static <E> E detachedCopy(E object) {
        return copyOut(object, new IdentityHashMap<>());
    }

    // ----- package-private helpers for the query, result and object classes -----

    /** The stored objects of the class, in the order they were added. */
    <E> List<E> snapshot(Class<E> clazz) {
        checkOpen();
        synchronized (store) {
            store.schema.forClass(clazz);
            List<RealmModel> table = store.tables.get(clazz);
            List<E> objects = new ArrayList<>();
            if (table != null) {
                for (RealmModel object : table) {
                    objects.add(clazz.cast(object));
                }
            }
            return objects;
        }
    }

    static void deleteManaged(RealmObject object) {
        Store store = (Store) object.realmStore;
        if (store == null) {
            throw new IllegalArgumentException("This object was not added to a Realm.");
        }
        checkWrite(store);
        synchronized (store) {
            List<RealmModel> table = store.tables.get(object.getClass());
            if (table == null || !removeIdentity(table, object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm.");
            }
            Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
            removed.add(object);
            unlinkIn(store, removed);
        }
    }

    /** The persisted fields of a model class: all instance fields below RealmObject but @Ignore ones. */
    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = clazz; type != null && type != RealmObject.class && type != Object.class;
             type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        fields = Collections.unmodifiableList(fields);
        FIELDS.put(clazz, fields);
        return fields;
    }

    static Field persistedField(Class<?> clazz, String fieldName) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException(String.format(Locale.US,
                "Invalid query: field '%s' not found in class '%s'.", fieldName, RealmSchema.className(clazz)));
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        if (value == null && field.getType().isPrimitive()) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + field.getName() + "' to null.");
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ----- internals -----

    private void checkOpen() {
        // Only the closed flag is checked, with no check of the calling thread. Real Realm throws
        // IllegalStateException when an instance is used from a thread other than the one that
        // opened it.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkWrite(store);
    }

    private static void checkWrite(Store store) {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void checkWrite(RealmModel object) {
        checkOpen();
        checkInTransaction();
        checkNotNull(object);
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private void checkManaged(RealmModel object) {
        if (!isManagedHere(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    private boolean isManagedHere(Object object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).realmStore == store;
        }
        if (object == null) {
            return false;
        }
        synchronized (store) {
            List<RealmModel> table = store.tables.get(object.getClass());
            if (table != null) {
                for (RealmModel stored : table) {
                    if (stored == object) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private static void setStore(Object object, Store store) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = store;
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        configuration.mediator(clazz);
        store.schema.forClass(clazz);
        List<RealmModel> table = store.tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            store.tables.put(clazz, table);
        }
        return table;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static RealmModel findByPrimaryKey(List<RealmModel> table, Field primaryKey, Object value) {
        for (RealmModel object : table) {
            if (sameValue(read(primaryKey, object), value)) {
                return object;
            }
        }
        return null;
    }

    /** Equality of field values, with integral numbers compared by value whatever their box. */
    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number
                && !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName()
                    + ": a Realm model needs a no-argument constructor", e);
        }
    }

    /** Stores a copy of an unmanaged object graph; returns the stored object. */
    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update, Map<Object, Object> cache) {
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        if (isManagedHere(object)) {
            return object;
        }
        Class<E> clazz = (Class<E>) object.getClass();
        List<RealmModel> table = table(clazz);
        Field primaryKey = primaryKeyField(clazz);
        E target = null;
        if (primaryKey != null) {
            Object key = read(primaryKey, object);
            RealmModel existing = findByPrimaryKey(table, primaryKey, key);
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                }
                target = (E) existing;
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            if (primaryKey != null) {
                write(primaryKey, target, read(primaryKey, object));
            }
            table.add((RealmModel) target);
            setStore(target, store);
        }
        cache.put(object, target);
        for (Field field : persistedFields(clazz)) {
            if (field != primaryKey) {
                write(field, target, copyValueIn(read(field, object), update, cache));
            }
        }
        return target;
    }

    private Object copyValueIn(Object value, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, cache);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueIn(element, update, cache));
            }
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOut(E object, IdentityHashMap<Object, Object> cache) {
        Object done = cache.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = newInstance(clazz);
        cache.put(object, copy);
        for (Field field : persistedFields(clazz)) {
            write(field, copy, copyValueOut(read(field, object), cache));
        }
        return copy;
    }

    private static Object copyValueOut(Object value, IdentityHashMap<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return copyOut(value, cache);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValueOut(element, cache));
            }
            return list;
        }
        return value;
    }

    <E> E fromJson(Class<E> clazz, JSONObject json, boolean update) throws JSONException {
        List<RealmModel> table = table(clazz);
        Field primaryKey = primaryKeyField(clazz);
        E target = null;
        if (primaryKey != null) {
            if (!json.has(primaryKey.getName())) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '"
                        + primaryKey.getName() + "'.");
            }
            Object key = jsonScalar(primaryKey.getType(), json.get(primaryKey.getName()));
            RealmModel existing = findByPrimaryKey(table, primaryKey, key);
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                }
                target = clazz.cast(existing);
            } else {
                target = newInstance(clazz);
                write(primaryKey, target, key);
            }
        } else {
            // A class with no primary key gets a new object even when update is set. Real Realm's
            // createOrUpdateObjectFromJson throws IllegalArgumentException for a class without a
            // primary key.
            target = newInstance(clazz);
        }
        if (!isManagedHere(target)) {
            table.add((RealmModel) target);
            setStore(target, store);
        }
        for (Field field : persistedFields(clazz)) {
            if (field == primaryKey || !json.has(field.getName())) {
                continue;
            }
            Object raw = json.get(field.getName());
            Class<?> type = field.getType();
            Object value;
            if (raw == JSONObject.NULL) {
                value = null;
            } else if (RealmModel.class.isAssignableFrom(type)) {
                value = fromJson(type, (JSONObject) raw, update);
            } else if (RealmList.class.isAssignableFrom(type)) {
                Class<?> elementType = RealmSchema.listElementType(field);
                JSONArray array = (JSONArray) raw;
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < array.length(); i++) {
                    Object element = array.get(i);
                    if (element == JSONObject.NULL) {
                        list.add(null);
                    } else if (RealmModel.class.isAssignableFrom(elementType)) {
                        list.add(fromJson(elementType, (JSONObject) element, update));
                    } else {
                        list.add(jsonScalar(elementType, element));
                    }
                }
                value = list;
            } else {
                value = jsonScalar(type, raw);
            }
            write(field, target, value);
        }
        return target;
    }

    private static Object jsonScalar(Class<?> type, Object raw) {
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return raw.toString();
        }
        if (type == Boolean.class || type == boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        }
        if (type == java.util.Date.class) {
            return new java.util.Date(raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(raw.toString()));
        }
        Number number = raw instanceof Number ? (Number) raw : Double.valueOf(raw.toString());
        if (type == Integer.class || type == int.class) {
            return number.intValue();
        }
        if (type == Long.class || type == long.class) {
            return number.longValue();
        }
        if (type == Short.class || type == short.class) {
            return number.shortValue();
        }
        if (type == Byte.class || type == byte.class) {
            return number.byteValue();
        }
        if (type == Float.class || type == float.class) {
            return number.floatValue();
        }
        if (type == Double.class || type == double.class) {
            return number.doubleValue();
        }
        throw new IllegalArgumentException("Unsupported JSON value for a field of type " + type.getName());
    }

    private void unlink(Set<Object> removed) {
        unlinkIn(store, removed);
    }

    /** Marks removed objects unmanaged and clears the links to them from the stored objects. */
    private static void unlinkIn(Store store, Set<Object> removed) {
        for (Object object : removed) {
            setStore(object, null);
        }
        for (List<RealmModel> table : store.tables.values()) {
            for (RealmModel object : table) {
                for (Field field : persistedFields(object.getClass())) {
                    Object value = read(field, object);
                    if (value instanceof RealmModel && removed.contains(value)) {
                        write(field, object, null);
                    } else if (value instanceof RealmList) {
                        Iterator<?> iterator = ((RealmList<?>) value).iterator();
                        while (iterator.hasNext()) {
                            if (removed.contains(iterator.next())) {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    private static boolean removeIdentity(List<RealmModel> table, Object object) {
        for (Iterator<RealmModel> iterator = table.iterator(); iterator.hasNext(); ) {
            if (iterator.next() == object) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    private static Map<Class<?>, List<RealmModel>> copyTables(Map<Class<?>, List<RealmModel>> tables) {
        Map<Class<?>, List<RealmModel>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }
}

/*
 * Stand-in for Realm's RealmProxyMediator: Realm's native library can't load on the JVM; this keeps objects in memory.
 */
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generated mediator of a Realm module (io.realm.&lt;Module&gt;Mediator): it names the module's
 * model classes and routes each operation on one of them to that class's proxy. A configuration
 * holds the classes of its modules' mediators.
 */
public abstract class RealmProxyMediator {

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public abstract <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    public abstract <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json,
            boolean update) throws JSONException;

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    protected abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

    public abstract void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    public abstract <E extends RealmModel> boolean isEmbedded(Class<E> clazz);

    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields);

    public abstract boolean transformerApplied();

    public abstract <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    protected static void checkClass(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    /** The error for a class that is not among the model classes of a configuration's modules. */
    public static RealmException getMissingProxyClassException(Class<?> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }

    protected static IllegalStateException getNotEmbeddedClassException(String className) {
        return new IllegalStateException("This class is not marked embedded: " + className);
    }
}

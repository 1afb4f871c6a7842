/*
 * Static hooks for ServiceText that the Realm mediators call. The class holds no fields, so no
 * call depends on another having run first. The schema and column-info methods build fresh, empty
 * objects. Copying, detaching, JSON import and insert each forward their object to one Realm
 * method.
 */
package io.realm;

import de.torrotia.foundation.modules.text.entity.ServiceText;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link ServiceText}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_foundation_modules_text_entity_ServiceTextRealmProxy extends ServiceText implements RealmObjectProxy {

    /**
     * Adds nothing to ColumnInfo, and nothing below reads a column index from it.
     */
    static final class ServiceTextColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * schemaInfo is not consulted, so each call returns a new, independent instance.
     */
    static ServiceTextColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServiceTextColumnInfo();
    }

    /**
     * Only object, update and cache are passed to copyToStore, whose return value is handed back
     * unchanged.
     */
    static ServiceText copyOrUpdate(Realm realm, ServiceTextColumnInfo columnInfo, ServiceText object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Realm.detachedCopy receives just the object, so currentDepth and maxDepth do not cap this
     * copy.
     */
    static ServiceText createDetachedCopy(ServiceText realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static ServiceText createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(ServiceText.class, json, update);
    }

    /**
     * Writes with update forced to false and ignores what copyToStore returns.
     */
    static void insert(Realm realm, ServiceText object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

/*
 * Static entry points for ServiceTextCategory that the Realm mediators call. No state is kept
 * between calls, so they may run in any order. The schema and column-info factories each return a
 * new, empty object. The copy, detach, JSON and insert paths each come down to a single call on
 * Realm.
 */
package io.realm;

import de.torrotia.foundation.modules.text.entity.ServiceTextCategory;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link ServiceTextCategory}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_foundation_modules_text_entity_ServiceTextCategoryRealmProxy extends ServiceTextCategory implements RealmObjectProxy {

    /**
     * Declares no column indices of its own, so an instance carries only what ColumnInfo itself
     * holds.
     */
    static final class ServiceTextCategoryColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Builds the info without reading schemaInfo, so every call yields a separate instance.
     */
    static ServiceTextCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServiceTextCategoryColumnInfo();
    }

    /**
     * The result is whatever copyToStore returns for this object. Only object, update and cache
     * reach that call.
     */
    static ServiceTextCategory copyOrUpdate(Realm realm, ServiceTextCategoryColumnInfo columnInfo, ServiceTextCategory object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Only realmObject is handed to Realm.detachedCopy, so the depth bounds and cache do not shape
     * the copy here.
     */
    static ServiceTextCategory createDetachedCopy(ServiceTextCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static ServiceTextCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(ServiceTextCategory.class, json, update);
    }

    /**
     * Uses the same store call as copyOrUpdate with update fixed to false, and drops the returned
     * copy.
     */
    static void insert(Realm realm, ServiceTextCategory object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

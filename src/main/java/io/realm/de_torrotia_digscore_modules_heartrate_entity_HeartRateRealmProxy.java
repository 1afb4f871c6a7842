/*
 * Static hooks that route HeartRate persistence through Realm. copyOrUpdate and insert both call
 * copyToStore, JSON import calls fromJson, and detaching calls Realm.detachedCopy. The schema and
 * column-info hooks return fresh, empty objects. The class declares no fields, so its statics
 * share no state and may be called in any order.
 */
package io.realm;

import de.torrotia.digscore.modules.heartrate.entity.HeartRate;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link HeartRate}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_digscore_modules_heartrate_entity_HeartRateRealmProxy extends HeartRate implements RealmObjectProxy {

    static final class HeartRateColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    static HeartRateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HeartRateColumnInfo();
    }

    static HeartRate copyOrUpdate(Realm realm, HeartRateColumnInfo columnInfo, HeartRate object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The update flag and the cache pass through unchanged, so copyToStore alone decides
        // whether an existing object is updated.
        return realm.copyToStore(object, update, cache);
    }

    static HeartRate createDetachedCopy(HeartRate realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static HeartRate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The class literal tells fromJson which type to build, and update is handed on as given.
        return realm.fromJson(HeartRate.class, json, update);
    }

    static void insert(Realm realm, HeartRate object, Map<RealmModel, Long> cache) {
        // Makes the same store call as copyOrUpdate, but with update fixed to false, and returns
        // nothing.
        realm.copyToStore(object, false, cache);
    }
}

/*
 * Static hooks that route HeartRateValue persistence through Realm. Copying and inserting both go
 * to copyToStore, JSON import goes to fromJson, and detaching goes to Realm.detachedCopy. The
 * schema and column-info hooks build new, empty objects on each call. No fields are declared here,
 * so the statics share no state and need no call order.
 */
package io.realm;

import de.torrotia.digscore.modules.heartrate.entity.HeartRateValue;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link HeartRateValue}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_digscore_modules_heartrate_entity_HeartRateValueRealmProxy extends HeartRateValue implements RealmObjectProxy {

    static final class HeartRateValueColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    static HeartRateValueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HeartRateValueColumnInfo();
    }

    static HeartRateValue copyOrUpdate(Realm realm, HeartRateValueColumnInfo columnInfo, HeartRateValue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Both update and cache reach copyToStore unchanged, and its result is returned as the
        // stored HeartRateValue.
        return realm.copyToStore(object, update, cache);
    }

    static HeartRateValue createDetachedCopy(HeartRateValue realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static HeartRateValue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // fromJson is told the type through HeartRateValue.class, and the update flag is passed
        // along as given.
        return realm.fromJson(HeartRateValue.class, json, update);
    }

    static void insert(Realm realm, HeartRateValue object, Map<RealmModel, Long> cache) {
        // Differs from copyOrUpdate only in passing update as false, and it returns no object.
        realm.copyToStore(object, false, cache);
    }
}

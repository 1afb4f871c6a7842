/*
 * Static hooks for HealthInformationItemDto, used by the Realm mediators. There are no fields, so
 * the methods can run in any order. The schema and column-info methods each return a fresh, empty
 * object. Copying, detaching, JSON import and insert each forward their object to one Realm method
 * and return its result where there is one.
 */
package io.realm;

import de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link HealthInformationItemDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy extends HealthInformationItemDto implements RealmObjectProxy {

    /**
     * Declares no column indices of its own, so nothing in this class looks one up.
     */
    static final class HealthInformationItemDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Ignores schemaInfo and returns a new instance on every call.
     */
    static HealthInformationItemDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HealthInformationItemDtoColumnInfo();
    }

    /**
     * The stored or updated object comes straight from copyToStore, which gets only object, update
     * and cache. columnInfo and flags are not part of the call.
     */
    static HealthInformationItemDto copyOrUpdate(Realm realm, HealthInformationItemDtoColumnInfo columnInfo, HealthInformationItemDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Only realmObject is passed to Realm.detachedCopy, so the depth range and cache do not limit
     * or reuse anything in this copy.
     */
    static HealthInformationItemDto createDetachedCopy(HealthInformationItemDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static HealthInformationItemDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(HealthInformationItemDto.class, json, update);
    }

    /**
     * Uses the same store call as copyOrUpdate with update set to false, and discards the result.
     */
    static void insert(Realm realm, HealthInformationItemDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

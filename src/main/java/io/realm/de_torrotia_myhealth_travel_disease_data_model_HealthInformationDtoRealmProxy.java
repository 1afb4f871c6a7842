/*
 * Static methods for HealthInformationDto that the Realm mediators invoke. Because the class keeps
 * no state, the calls carry no ordering rule. Schema info and column info are built new and empty
 * on each call. The copy, detach, JSON and insert paths each reduce to a single Realm call that
 * does the reading and writing.
 */
package io.realm;

import de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link HealthInformationDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy extends HealthInformationDto implements RealmObjectProxy {

    /**
     * Holds no column indices beyond those ColumnInfo provides.
     */
    static final class HealthInformationDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * The schemaInfo argument is not read; each call produces a separate instance.
     */
    static HealthInformationDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HealthInformationDtoColumnInfo();
    }

    /**
     * Returns what copyToStore gives back for this object. Only object, update and cache are
     * passed to it.
     */
    static HealthInformationDto copyOrUpdate(Realm realm, HealthInformationDtoColumnInfo columnInfo, HealthInformationDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * The depth values and the cache do not reach Realm.detachedCopy, so only the object
     * determines the copy.
     */
    static HealthInformationDto createDetachedCopy(HealthInformationDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static HealthInformationDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(HealthInformationDto.class, json, update);
    }

    /**
     * Uses the store call with update always false and does not keep the object it returns.
     */
    static void insert(Realm realm, HealthInformationDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

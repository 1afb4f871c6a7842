/*
 * Static entry points for DiseaseInformationDto that the Realm mediators call. No fields are kept,
 * so no call requires another to have run first. The schema and column-info factories each return
 * a new, empty object. Storing, detaching, JSON import and insert each delegate to exactly one
 * Realm method.
 */
package io.realm;

import de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link DiseaseInformationDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy extends DiseaseInformationDto implements RealmObjectProxy {

    /**
     * Empty subclass of ColumnInfo; none of the methods below read column indices from it.
     */
    static final class DiseaseInformationDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Builds the info without looking at schemaInfo, so separate calls never share an instance.
     */
    static DiseaseInformationDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiseaseInformationDtoColumnInfo();
    }

    /**
     * copyToStore receives object, update and cache, and its result is returned as is. That result
     * is the object as stored, or as updated when update is true.
     */
    static DiseaseInformationDto copyOrUpdate(Realm realm, DiseaseInformationDtoColumnInfo columnInfo, DiseaseInformationDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Realm.detachedCopy gets realmObject only, so maxDepth does not cap how much this copy
     * includes.
     */
    static DiseaseInformationDto createDetachedCopy(DiseaseInformationDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static DiseaseInformationDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(DiseaseInformationDto.class, json, update);
    }

    /**
     * Performs the same store call as copyOrUpdate with update false and drops the return value.
     */
    static void insert(Realm realm, DiseaseInformationDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

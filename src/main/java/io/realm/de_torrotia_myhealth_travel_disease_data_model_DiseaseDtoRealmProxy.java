/*
 * Mediator-facing static hooks for DiseaseDto. They share no state, so they may be called in any
 * order. The schema and column-info methods hand back newly built, empty objects. Every data path
 * passes its object to one Realm method and returns that method's result.
 */
package io.realm;

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link DiseaseDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy extends DiseaseDto implements RealmObjectProxy {

    /**
     * Adds no column indices; any index data lives in ColumnInfo.
     */
    static final class DiseaseDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Ignores schemaInfo and returns its own new instance each time.
     */
    static DiseaseDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DiseaseDtoColumnInfo();
    }

    /**
     * Forwards object, update and cache to copyToStore and returns its result unchanged.
     */
    static DiseaseDto copyOrUpdate(Realm realm, DiseaseDtoColumnInfo columnInfo, DiseaseDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Only the object reaches Realm.detachedCopy, so the depth and cache arguments do not shape
     * the copy.
     */
    static DiseaseDto createDetachedCopy(DiseaseDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static DiseaseDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(DiseaseDto.class, json, update);
    }

    /**
     * Uses the store call with update fixed to false; the returned copy is discarded.
     */
    static void insert(Realm realm, DiseaseDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

/*
 * Static entry points for CountryMinistryForeignAffairsDto that the Realm mediators use. With no
 * fields in the class, callers need not follow any call order. Schema info and column info are
 * created new and empty every time. The copy, detach, JSON and insert paths each come down to one
 * Realm call, whose result is passed back where there is one.
 */
package io.realm;

import de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link CountryMinistryForeignAffairsDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy extends CountryMinistryForeignAffairsDto implements RealmObjectProxy {

    /**
     * Declares no column indices of its own, so it carries only what ColumnInfo itself defines.
     */
    static final class CountryMinistryForeignAffairsDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Returns a fresh instance on each call without reading schemaInfo.
     */
    static CountryMinistryForeignAffairsDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryMinistryForeignAffairsDtoColumnInfo();
    }

    /**
     * The result is whatever copyToStore returns for object, update and cache. It returns the
     * stored copy, or the updated one when update is true. columnInfo and flags are not part of
     * the call.
     */
    static CountryMinistryForeignAffairsDto copyOrUpdate(Realm realm, CountryMinistryForeignAffairsDtoColumnInfo columnInfo, CountryMinistryForeignAffairsDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * The copy is made by Realm.detachedCopy from realmObject alone, so currentDepth and maxDepth
     * do not bound it.
     */
    static CountryMinistryForeignAffairsDto createDetachedCopy(CountryMinistryForeignAffairsDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static CountryMinistryForeignAffairsDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(CountryMinistryForeignAffairsDto.class, json, update);
    }

    /**
     * Uses the same store call as copyOrUpdate with update set to false, and leaves its result
     * unused.
     */
    static void insert(Realm realm, CountryMinistryForeignAffairsDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

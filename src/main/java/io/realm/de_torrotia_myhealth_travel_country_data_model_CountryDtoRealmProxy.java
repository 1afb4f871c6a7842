/*
 * Static methods the Realm mediators call for CountryDto. They share no state, so callers may use
 * them in any order. Schema info and column info are created new and empty on each call. Every
 * data path hands its object to one Realm method and returns that method's result.
 */
package io.realm;

import de.torrotia.myhealth.travel.country.data.model.CountryDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link CountryDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy extends CountryDto implements RealmObjectProxy {

    /**
     * Defines no column indices beyond ColumnInfo's own.
     */
    static final class CountryDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Builds the info without reading schemaInfo, so calls never share an instance.
     */
    static CountryDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryDtoColumnInfo();
    }

    /**
     * Passes object, update and cache to copyToStore and returns its result unchanged.
     */
    static CountryDto copyOrUpdate(Realm realm, CountryDtoColumnInfo columnInfo, CountryDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Realm.detachedCopy is given only the object, so the depth and cache arguments do not affect
     * the copy.
     */
    static CountryDto createDetachedCopy(CountryDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static CountryDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(CountryDto.class, json, update);
    }

    /**
     * Stores with update set to false; the copy that comes back is not used.
     */
    static void insert(Realm realm, CountryDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

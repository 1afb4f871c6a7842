/*
 * Mediator-facing static methods for CountryFavoriteDto. Because the class holds no state, the
 * methods can be called in any order. The schema and column-info factories each build a new, empty
 * object. Storing, detaching, JSON import and insert each delegate the whole job to one Realm
 * method.
 */
package io.realm;

import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link CountryFavoriteDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy extends CountryFavoriteDto implements RealmObjectProxy {

    /**
     * Declares no column indices, so instances hold only what ColumnInfo defines.
     */
    static final class CountryFavoriteDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Creates a new instance on every call without reading schemaInfo.
     */
    static CountryFavoriteDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryFavoriteDtoColumnInfo();
    }

    /**
     * copyToStore gets object, update and cache, and its return value is passed straight back. It
     * returns the stored copy, or the updated one when update is true.
     */
    static CountryFavoriteDto copyOrUpdate(Realm realm, CountryFavoriteDtoColumnInfo columnInfo, CountryFavoriteDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * The detached copy is built from realmObject alone; the depth bounds and the cache do not
     * reach Realm.detachedCopy.
     */
    static CountryFavoriteDto createDetachedCopy(CountryFavoriteDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static CountryFavoriteDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(CountryFavoriteDto.class, json, update);
    }

    /**
     * Uses the store call with update fixed to false and does not keep what it returns.
     */
    static void insert(Realm realm, CountryFavoriteDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

/*
 * Static hooks for CountryEmbassyDto that the Realm mediators invoke. No fields are kept, so no
 * call needs another to have run before it. The schema and column-info methods return fresh, empty
 * objects. The copy, detach, JSON and insert paths each consist of a single Realm call.
 */
package io.realm;

import de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link CountryEmbassyDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy extends CountryEmbassyDto implements RealmObjectProxy {

    /**
     * Empty subclass; any column index data comes from ColumnInfo, and nothing here reads it.
     */
    static final class CountryEmbassyDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * schemaInfo goes unread, so each call returns its own new instance.
     */
    static CountryEmbassyDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryEmbassyDtoColumnInfo();
    }

    /**
     * Returns what copyToStore yields for this object. Only object, update and cache are part of
     * that call.
     */
    static CountryEmbassyDto copyOrUpdate(Realm realm, CountryEmbassyDtoColumnInfo columnInfo, CountryEmbassyDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Only the object reaches Realm.detachedCopy, so currentDepth and maxDepth place no limit on
     * the copy.
     */
    static CountryEmbassyDto createDetachedCopy(CountryEmbassyDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static CountryEmbassyDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(CountryEmbassyDto.class, json, update);
    }

    /**
     * Does the same store call as copyOrUpdate with update false and drops the result.
     */
    static void insert(Realm realm, CountryEmbassyDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

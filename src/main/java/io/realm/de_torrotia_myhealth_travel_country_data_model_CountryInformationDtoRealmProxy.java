/*
 * Static methods for CountryInformationDto that the Realm mediators call. The class holds no
 * fields, so no call depends on an earlier one. The schema and column-info factories return fresh,
 * empty objects. Copying, detaching, JSON import and insert each pass their object to a single
 * Realm method.
 */
package io.realm;

import de.torrotia.myhealth.travel.country.data.model.CountryInformationDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link CountryInformationDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy extends CountryInformationDto implements RealmObjectProxy {

    /**
     * Empty subclass: it holds no column indices beyond ColumnInfo's, and the copy paths do not
     * read it.
     */
    static final class CountryInformationDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * schemaInfo is not read; each call builds a new, independent instance.
     */
    static CountryInformationDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryInformationDtoColumnInfo();
    }

    /**
     * Returns copyToStore's result directly. Of the arguments, only object, update and cache are
     * passed on.
     */
    static CountryInformationDto copyOrUpdate(Realm realm, CountryInformationDtoColumnInfo columnInfo, CountryInformationDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Only the object is handed to Realm.detachedCopy, so the depth range has no effect on the
     * copy.
     */
    static CountryInformationDto createDetachedCopy(CountryInformationDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static CountryInformationDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(CountryInformationDto.class, json, update);
    }

    /**
     * Writes through copyToStore with update false and ignores the object it returns.
     */
    static void insert(Realm realm, CountryInformationDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

/*
 * Static entry points for CountryHealthInformationDto, reached through the Realm mediators. The
 * class keeps no fields, so its methods carry no ordering requirement. Schema info and column info
 * are newly built, empty objects on each call. The copy, detach, JSON and insert paths each reduce
 * to one call on Realm, which does all reading and writing.
 */
package io.realm;

import de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link CountryHealthInformationDto}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy extends CountryHealthInformationDto implements RealmObjectProxy {

    /**
     * Carries no column indices of its own; none of the methods here look any up.
     */
    static final class CountryHealthInformationDtoColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Ignores schemaInfo, so every call produces a separate, empty instance.
     */
    static CountryHealthInformationDtoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryHealthInformationDtoColumnInfo();
    }

    /**
     * Returns the copyToStore result for this object and the update flag. Of the parameters, only
     * object, update and cache take part in that call.
     */
    static CountryHealthInformationDto copyOrUpdate(Realm realm, CountryHealthInformationDtoColumnInfo columnInfo, CountryHealthInformationDto object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * The depth arguments are not passed to Realm.detachedCopy, so they do not limit how deep this
     * copy goes.
     */
    static CountryHealthInformationDto createDetachedCopy(CountryHealthInformationDto realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static CountryHealthInformationDto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(CountryHealthInformationDto.class, json, update);
    }

    /**
     * Uses the same store call as copyOrUpdate with update set to false, and discards the copy it
     * returns.
     */
    static void insert(Realm realm, CountryHealthInformationDto object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

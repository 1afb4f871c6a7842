/*
 * Static hooks for LegacySubmissionContract, reached through the Realm mediators. The class keeps
 * no state, so callers need no set order of calls. Schema info and column info come back as new,
 * empty objects. The copy, detach, JSON and insert paths each reduce to one Realm call that does
 * the actual work.
 */
package io.realm;

import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmissionContract;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link LegacySubmissionContract}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_submission_datastore_data_legacy_model_LegacySubmissionContractRealmProxy extends LegacySubmissionContract implements RealmObjectProxy {

    /**
     * Holds no column indices beyond those ColumnInfo defines; the copy paths below never read it.
     */
    static final class LegacySubmissionContractColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * Ignores schemaInfo and returns a fresh instance on every call.
     */
    static LegacySubmissionContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LegacySubmissionContractColumnInfo();
    }

    /**
     * Returns the copyToStore result directly, which is the object as Realm stored it or updated
     * it. Of the arguments, only object, update and cache are passed on.
     */
    static LegacySubmissionContract copyOrUpdate(Realm realm, LegacySubmissionContractColumnInfo columnInfo, LegacySubmissionContract object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * Only the object reaches Realm.detachedCopy, so the depth range and the cache argument have
     * no effect on the result.
     */
    static LegacySubmissionContract createDetachedCopy(LegacySubmissionContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static LegacySubmissionContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(LegacySubmissionContract.class, json, update);
    }

    /**
     * Calls the same store method as copyOrUpdate with update false; the copy it returns is
     * discarded.
     */
    static void insert(Realm realm, LegacySubmissionContract object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

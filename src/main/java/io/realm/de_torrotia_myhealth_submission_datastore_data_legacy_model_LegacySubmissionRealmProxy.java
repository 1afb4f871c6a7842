/*
 * Mediator-facing static methods for LegacySubmission. No fields are shared between them, so they
 * can be called in any order. The two schema methods hand back newly built, empty objects.
 * Storing, detaching and reading from JSON each pass the work to a single Realm method.
 */
package io.realm;

import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmission;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link LegacySubmission}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_myhealth_submission_datastore_data_legacy_model_LegacySubmissionRealmProxy extends LegacySubmission implements RealmObjectProxy {

    /**
     * Empty subclass: every column index lookup would come from ColumnInfo, not from here.
     */
    static final class LegacySubmissionColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * The schemaInfo argument is not read; each call produces its own new instance.
     */
    static LegacySubmissionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LegacySubmissionColumnInfo();
    }

    /**
     * Passes only object, update and cache to copyToStore and returns its answer as is.
     */
    static LegacySubmission copyOrUpdate(Realm realm, LegacySubmissionColumnInfo columnInfo, LegacySubmission object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToStore(object, update, cache);
    }

    /**
     * The copy depends only on realmObject, because neither the depth values nor the cache reach
     * Realm.detachedCopy.
     */
    static LegacySubmission createDetachedCopy(LegacySubmission realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static LegacySubmission createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return realm.fromJson(LegacySubmission.class, json, update);
    }

    /**
     * Uses the store call with update set to false and does not keep its return value.
     */
    static void insert(Realm realm, LegacySubmission object, Map<RealmModel, Long> cache) {
        realm.copyToStore(object, false, cache);
    }
}

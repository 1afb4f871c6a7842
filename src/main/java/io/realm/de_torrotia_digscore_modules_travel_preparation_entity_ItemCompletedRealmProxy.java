/*
 * Static hooks that hand ItemCompleted persistence to Realm. Copying and inserting both run
 * through copyToStore, JSON import runs through fromJson, and detaching runs through
 * Realm.detachedCopy. The schema and column-info hooks return new, empty objects on every call.
 * The class declares no fields, so nothing is shared between calls and their order does not
 * matter.
 */
package io.realm;

import de.torrotia.digscore.modules.travel.preparation.entity.ItemCompleted;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link ItemCompleted}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_digscore_modules_travel_preparation_entity_ItemCompletedRealmProxy extends ItemCompleted implements RealmObjectProxy {

    static final class ItemCompletedColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    static ItemCompletedColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ItemCompletedColumnInfo();
    }

    static ItemCompleted copyOrUpdate(Realm realm, ItemCompletedColumnInfo columnInfo, ItemCompleted object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The update flag and the cache go through to copyToStore unchanged, and its return value
        // becomes the result.
        return realm.copyToStore(object, update, cache);
    }

    static ItemCompleted createDetachedCopy(ItemCompleted realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static ItemCompleted createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The ItemCompleted class literal picks the type that fromJson builds, and update is
        // passed on as given.
        return realm.fromJson(ItemCompleted.class, json, update);
    }

    static void insert(Realm realm, ItemCompleted object, Map<RealmModel, Long> cache) {
        // Same store path as copyOrUpdate, with update forced to false and no value returned.
        realm.copyToStore(object, false, cache);
    }
}

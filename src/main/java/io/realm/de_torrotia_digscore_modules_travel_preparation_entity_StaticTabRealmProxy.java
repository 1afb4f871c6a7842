/*
 * Static hooks that send StaticTab persistence to Realm. copyOrUpdate and insert both use
 * copyToStore, JSON import uses fromJson, and detaching uses Realm.detachedCopy. The schema and
 * column-info hooks return new, empty instances on each call. With no fields declared, the statics
 * share no state and may run in any order.
 */
package io.realm;

import de.torrotia.digscore.modules.travel.preparation.entity.StaticTab;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link StaticTab}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_digscore_modules_travel_preparation_entity_StaticTabRealmProxy extends StaticTab implements RealmObjectProxy {

    static final class StaticTabColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    static StaticTabColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StaticTabColumnInfo();
    }

    static StaticTab copyOrUpdate(Realm realm, StaticTabColumnInfo columnInfo, StaticTab object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The update flag and the cache are passed to copyToStore unchanged, and its result is
        // returned to the caller.
        return realm.copyToStore(object, update, cache);
    }

    static StaticTab createDetachedCopy(StaticTab realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static StaticTab createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // StaticTab.class names the type that fromJson builds, and the update flag is forwarded as
        // given.
        return realm.fromJson(StaticTab.class, json, update);
    }

    static void insert(Realm realm, StaticTab object, Map<RealmModel, Long> cache) {
        // Follows copyOrUpdate's store call but always passes update as false, and gives back no
        // object.
        realm.copyToStore(object, false, cache);
    }
}

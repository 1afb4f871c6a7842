/*
 * Static hooks that pass Item persistence to Realm. copyOrUpdate and insert both reach
 * copyToStore, JSON import reaches fromJson, and detaching reaches Realm.detachedCopy. The schema
 * and column-info hooks build fresh, empty objects. No fields are declared, so the statics share
 * no state and can be called in any order.
 */
package io.realm;

import de.torrotia.digscore.modules.travel.preparation.entity.Item;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link Item}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_digscore_modules_travel_preparation_entity_ItemRealmProxy extends Item implements RealmObjectProxy {

    static final class ItemColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    static ItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ItemColumnInfo();
    }

    static Item copyOrUpdate(Realm realm, ItemColumnInfo columnInfo, Item object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copyToStore receives the update flag and the cache exactly as given, and its result is
        // returned.
        return realm.copyToStore(object, update, cache);
    }

    static Item createDetachedCopy(Item realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static Item createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Item.class tells fromJson which type to create, and the update flag goes along
        // unchanged.
        return realm.fromJson(Item.class, json, update);
    }

    static void insert(Realm realm, Item object, Map<RealmModel, Long> cache) {
        // The same call as in copyOrUpdate, but with update fixed to false and no result returned.
        realm.copyToStore(object, false, cache);
    }
}

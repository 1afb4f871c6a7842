/*
 * Static hooks that route Section persistence into Realm. Copying and inserting share copyToStore,
 * JSON import goes through fromJson, and detaching goes through Realm.detachedCopy. The schema and
 * column-info hooks create new, empty objects each time. Because the class declares no fields, its
 * statics keep no shared state and need no particular call order.
 */
package io.realm;

import de.torrotia.digscore.modules.travel.preparation.entity.Section;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm's generated proxy of {@link Section}, with the members the module mediators call; each
 * hands the object to the Realm stand-in's store, which reads and writes its fields.
 */
public class de_torrotia_digscore_modules_travel_preparation_entity_SectionRealmProxy extends Section implements RealmObjectProxy {

    static final class SectionColumnInfo extends ColumnInfo {
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    static SectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SectionColumnInfo();
    }

    static Section copyOrUpdate(Realm realm, SectionColumnInfo columnInfo, Section object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // update and cache reach copyToStore as passed, and copyToStore's result is handed back
        // unchanged.
        return realm.copyToStore(object, update, cache);
    }

    static Section createDetachedCopy(Section realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return Realm.detachedCopy(realmObject);
    }

    static Section createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // fromJson learns the target type from Section.class, and update is passed through as the
        // caller gave it.
        return realm.fromJson(Section.class, json, update);
    }

    static void insert(Realm realm, Section object, Map<RealmModel, Long> cache) {
        // Makes copyOrUpdate's store call with update fixed to false, and returns nothing.
        realm.copyToStore(object, false, cache);
    }
}

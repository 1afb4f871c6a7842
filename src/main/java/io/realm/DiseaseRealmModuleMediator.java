/*
 * Routes each persistence operation on one of twelve model classes to the proxy class that handles
 * that model. Every dispatching method compares a Class object with the twelve models using
 * equals, always in the same order, and calls the matching proxy's static method or constructor. A
 * class outside the twelve ends in the exception built by getMissingProxyClassException.
 * MODEL_CLASSES is the only static state; it is filled once when the class loads and is read by
 * getModelClasses. newInstance also fills the context held by BaseRealm.objectContext before it
 * builds a proxy and clears that context afterwards.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The module covers exactly the twelve classes listed in MODEL_CLASSES and in each chain below.
 * Adding or removing a model therefore means editing every chain, the set, the schema map and the
 * name table together, or they fall out of step.
 */
@io.realm.annotations.RealmModule
class DiseaseRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the twelve model classes this mediator dispatches on. It is assigned once in the
     * static block below and never reassigned. It is wrapped as unmodifiable, so every caller of
     * getModelClasses receives the same read-only instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A capacity of 12 gives a backing table of 16 slots with a resize threshold of 12 under
        // the default 0.75 load factor. All twelve additions below therefore fit without a rehash;
        // a thirteenth model would cause one resize and nothing worse.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(12);
        // A HashSet does not keep insertion order, so nothing should rely on iterating
        // MODEL_CLASSES in the order these lines add them.
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class);
        modelClasses.add(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class);
        // The set is wrapped only after all twelve adds, so the mutable local set is never handed
        // out. Any add or remove made through the returned view throws
        // UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Passes obj to its model proxy's copyOrUpdate along with that model's column info; realm,
     * update, cache and flags go through unchanged, and the result is cast back to E. The branch
     * is chosen from the runtime class of obj rather than from a class argument, so callers pass
     * no type token. Example: an object whose model is CountryDto fails the first six equals
     * checks, matches the seventh, and goes to the CountryDto proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy's superclass is the model class; an unmanaged object is the model class itself
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class.equals compares identity, so only the exact model class matches. A subclass of
        // CountryInformationDto, for example, would match no branch and would reach the final
        // throw.
        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            // The value from realm.getSchema().getColumnInfo(...) is cast to this model's own ColumnInfo subtype. The
            // class passed to getColumnInfo must match the cast, or a ClassCastException follows.
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy.CountryInformationDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryInformationDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy.CountryHealthInformationDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy.CountryMinistryForeignAffairsDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy.CountryContentDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryContentDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy.CountryImportantInformationDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy.CountryEmbassyDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy.CountryDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy.CountryFavoriteDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class), (de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy.HealthInformationItemDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class), (de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy.DiseaseDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class), (de.torrotia.myhealth.travel.disease.data.model.DiseaseDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy.DiseaseInformationDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class), (de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto) obj, update, cache, flags));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            // This is the last of the twelve branches. Every chain in this class lists the models
            // in this same order, which keeps the chains easy to compare side by side.
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy.copyOrUpdate(realm, (de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy.HealthInformationDtoColumnInfo) realm.getSchema().getColumnInfo(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class), (de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto) obj, update, cache, flags));
        }
        else {
            // Reached only for a class outside the twelve. The exception comes from getMissingProxyClassException and is
            // thrown here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column info for one model from schemaInfo. checkClass(clazz) is called before any branch
     * is tried.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Because the class comes from the caller and not from an object, the check runs first.
        // The else branch below is then reached only by a class that checkClass accepts but that
        // matches none of the twelve models.
        checkClass(clazz);

        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            // schemaInfo is passed through unchanged and the proxy's result is returned directly.
            // This method adds no state of its own and keeps nothing between calls.
            return de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            return de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            return de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            return de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            return de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            return de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            return de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            return de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            return de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            return de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            return de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            return de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy.createColumnInfo(schemaInfo);
        }
        else {
            // The exception is built by getMissingProxyClassException and thrown here, so the
            // method ends without a result and no proxy sees schemaInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object through the proxy's createDetachedCopy,
     * passing maxDepth and the cache unchanged. The current depth is always passed as 0, so
     * maxDepth is counted from realmObject itself and not from any position a caller may already
     * be at.
     */
    @Override
    public  <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        //noinspection unchecked
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike createColumnInfo, createOrUpdateUsingJsonObject and getSimpleClassNameImpl, no
        // checkClass call comes before this chain. An unknown class is therefore caught only by
        // the final else.
        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            // The cast of realmObject to the model type succeeds because clazz was taken from its
            // superclass and has just matched that model. clazz.cast then re-checks the proxy's
            // return value at run time.
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryInformationDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryContentDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.disease.data.model.DiseaseDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy.createDetachedCopy((de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto) realmObject, 0, maxDepth, cache));
        }
        else {
            // For a class outside the twelve, nothing is copied and the cache map is left
            // untouched, since no proxy is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates an object of clazz from json through that proxy's
     * createOrUpdateUsingJsonObject, passing realm, json and update unchanged. A JSONException
     * raised by the proxy reaches the caller as declared, because nothing in this method catches
     * it.
     */
    @Override
    public  <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here the class comes from the caller, so checkClass validates it first. copyOrUpdate and
        // insert instead derive the class from the object they receive, and they make no such
        // check.
        checkClass(clazz);

        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            // clazz.cast checks the proxy's return against the requested class at run time. A
            // mismatch would show up here as a ClassCastException rather than later at the caller.
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            return clazz.cast(de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        else {
            // For a class beyond the twelve, json is never read and realm is not touched, because
            // the throw happens before any proxy call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a fresh map on each call, pairing each model class with the object schema its proxy
     * expects. Because the map is new every time, a caller may change it without affecting later
     * calls, unlike the shared MODEL_CLASSES set.
     */
    @SuppressWarnings("cast")
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with MODEL_CLASSES, a capacity of 12 means 16 buckets with a threshold of 12, so the
        // twelve puts below need no resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(12);
        // The keys match the twelve classes in MODEL_CLASSES one for one. A model added to one of
        // them but not the other would leave a class without an expected schema, or a schema
        // without a listed class.
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class, de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class, de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class, de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class, de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class, de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class, de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryDto.class, de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class, de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class, de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class, de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class, de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy.getExpectedObjectSchemaInfo());
        // All twelve keys are distinct, so no put overwrites another and the returned map holds
        // exactly twelve entries.
        infoMap.put(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class, de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy, so every call yields the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * After checkClass accepts the class, maps it to the name under which the schema knows the
     * model. Eleven of the twelve names are the Java simple name with the trailing Dto removed;
     * for example, CountryEmbassyDto gives CountryEmbassy and CountryDto gives Country.
     * HealthInformationItemDto is the one exception and maps to a name unrelated to its own.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            return "CountryInformation";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            return "CountryHealthInformation";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            return "CountryMinistryForeignAffairs";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            return "CountryContent";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            return "CountryImportantInformation";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            return "CountryEmbassy";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            return "Country";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            return "CountryFavorite";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            // This string does not follow the strip-Dto pattern of the other branches. Renaming
            // HealthInformationItemDto would leave it unchanged, since it is not derived from the
            // class name at all.
            return "NetDoctorInformation";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            return "Disease";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            return "DiseaseInformation";
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            // All twelve returned strings differ, so no two models share a name. For example,
            // HealthInformationDto and DiseaseInformationDto give HealthInformation and
            // DiseaseInformation.
            return "HealthInformation";
        }
        else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Dispatches on the object's model class, as copyOrUpdate does, but returns nothing and takes
     * no column info. Each proxy's insert receives only realm, the object cast to its model type,
     * and the cache map, passed through unchanged.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A proxy's superclass is the model class; an unmanaged object is the model class itself
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // No checkClass call comes before this chain. The class is derived from the object, and
        // only the final else guards against one outside the twelve.
        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryInformationDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryContentDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.disease.data.model.DiseaseDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto) object, cache);
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy.insert(realm, (de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto) object, cache);
        }
        else {
            // An unknown class throws before any proxy is called. So insert either hands the
            // object in full to exactly one proxy or writes nothing at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers false for each of the twelve models, so none of them is embedded. An unknown class
     * still throws instead of answering false.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The twelve branches that return the same value still perform the unknown-class check.
        // Replacing them with a single return false would accept classes outside the module
        // without any error.
        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            return false;
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            return false;
        }
        else {
            // Because unknown classes throw, callers cannot use this method as a membership test
            // that returns false for classes it does not know.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the proxy for clazz, using a context object obtained from BaseRealm.objectContext.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The arguments reach the new proxy only through this context, because every proxy below
        // is built with its no-argument constructor. For that reason set must run before the
        // constructor call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here, so any other type fails
            // with ClassCastException before a proxy is built. Since the cast is inside the try,
            // the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
                // A new proxy is created on each call and cast to clazz. No instance is cached or
                // reused between calls.
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryInformationDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryHealthInformationDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryMinistryForeignAffairsDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryContentDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryImportantInformationDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryEmbassyDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_country_data_model_CountryFavoriteDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_disease_data_model_HealthInformationItemDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_disease_data_model_DiseaseDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_disease_data_model_DiseaseInformationDtoRealmProxy());
            }
            else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
                return clazz.cast(new de_torrotia_myhealth_travel_disease_data_model_HealthInformationDtoRealmProxy());
            }
            else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path: a normal return, a throw from checkClass(clazz), and the throw of
            // getMissingProxyClassException's result for an unknown class.
            objectContext.clear();
        }
    }

    /**
     * Returns the constant true, whatever the arguments or state.
     */
    @Override
    public  boolean transformerApplied() { return true; }

    /**
     * This matches isEmbedded, which answers false for every model, so none of the twelve can
     * receive an embedded update.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc,
        E managedDest, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // managedDest is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDest.getClass().getSuperclass();

        // Every listed class throws here, with its fully qualified name passed to getNotEmbeddedClassException. Classes
        // outside the list throw the result of getMissingProxyClassException instead, so this method never returns normally.
        if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryInformationDto.class)) {
            // The argument is the fully qualified class name written as a literal. Renaming or
            // moving the class would leave this string out of date unless it is edited as well.
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryInformationDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryContentDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryContentDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.disease.data.model.DiseaseDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto");
        }
        else if (clazz.equals(de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto.class)) {
            throw getNotEmbeddedClassException("de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto");
        }
        else {
            // managedDest's class is never passed to checkClass, so an unknown class is caught
            // only here.
            throw getMissingProxyClassException(clazz);
        }
    }
}

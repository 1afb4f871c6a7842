/*
 * Realm library module that registers every Realm model class compiled into this library.
 */
package de.torrotia.myhealth.travel.disease.common.datastore

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class DiseaseRealmModule

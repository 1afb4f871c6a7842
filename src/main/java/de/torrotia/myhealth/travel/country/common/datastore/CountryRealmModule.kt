package de.torrotia.myhealth.travel.country.common.datastore

import io.realm.annotations.RealmModule

// Needed for handling Realm databases with separated Realm Schema Modules
@RealmModule(library = true, allClasses = true)
class CountryRealmModule

/*
 * Lets a Realm configuration register every model class this library declares.
 */
package de.torrotia.digscore

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class DigsCoreRealmModule

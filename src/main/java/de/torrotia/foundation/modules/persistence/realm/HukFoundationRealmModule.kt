/*
 * Realm library module covering every model class of this library, listed first in the
 * configuration.
 */
package de.torrotia.foundation.modules.persistence.realm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class HukFoundationRealmModule

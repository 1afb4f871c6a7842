/*
 * Declares a Realm library module that includes every Realm model class in this library.
 */
package de.torrotia.myhealth.submission.datastore.data.legacy.module

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
internal class LegacySubmissionRealmModule

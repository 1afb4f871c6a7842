package de.torrotia.myhealth.submission.datastore.data.legacy.provider

import de.torrotia.myhealth.submission.datastore.data.error.RealmException
import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmission
import io.realm.Realm
import javax.inject.Inject

internal class LegacySubmissionStorageProvider @Inject constructor() {

    @Throws(RealmException::class)
    fun retrieveAll(): List<LegacySubmission> {
        // Any failure, whether getting the realm or reading it, is rethrown as RealmException, so
        // callers handle one type.
        val realm = try {
            Realm.K1()
        } catch (e: Throwable) {
            throw RealmException(e)
        }

        return try {
            // The list is fully built inside use, before the realm is closed.
            realm.use { r -> r.T1(LegacySubmission::class.java).g().map { r.q1(it) } }
        } catch (e: Throwable) {
            throw RealmException(e)
        }
    }

}

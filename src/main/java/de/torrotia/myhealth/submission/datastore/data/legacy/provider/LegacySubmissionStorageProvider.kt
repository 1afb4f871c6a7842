/*
 * Reads every stored LegacySubmission from the default Realm and returns detached copies, wrapping
 * any failure while opening or querying the Realm in RealmException.
 */
package de.torrotia.myhealth.submission.datastore.data.legacy.provider

import de.torrotia.myhealth.submission.datastore.data.error.RealmException
import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmission
import io.realm.Realm
import javax.inject.Inject

internal class LegacySubmissionStorageProvider @Inject constructor() {

    @Throws(RealmException::class)
    fun retrieveAll(): List<LegacySubmission> {
        val realm = try {
            Realm.getDefaultInstance()
        } catch (e: Throwable) {
            throw RealmException(e)
        }

        return try {
            // copyFromRealm detaches each result, so the returned list stays usable after use
            // closes the Realm instance.
            realm.use { r -> r.where(LegacySubmission::class.java).findAll().map { r.copyFromRealm(it) } }
        } catch (e: Throwable) {
            throw RealmException(e)
        }
    }

}

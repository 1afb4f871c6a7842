/*
 * Persists diseases in the default Realm, opening a fresh instance for each call and closing it
 * through use when the call ends. Writes and deletes run inside a transaction, and every write
 * first wipes the four disease model tables.
 */
package de.torrotia.myhealth.travel.disease.data.provider

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto
import de.torrotia.myhealth.travel.disease.data.model.DiseaseInformationDto
import de.torrotia.myhealth.travel.disease.data.model.HealthInformationDto
import de.torrotia.myhealth.travel.disease.data.model.HealthInformationItemDto
import io.realm.Realm
import javax.inject.Inject

class RealmDataStoreProvider @Inject constructor() : DataStoreProvider {
    override fun createOrUpdateDiseases(diseases: List<DiseaseDto>) {
        // Old entries are removed in the same transaction that writes the new ones.
        val realm = Realm.getDefaultInstance()

        realm.use {
            realm.executeTransaction {
                deleteAll(it)
                it.copyToRealmOrUpdate(diseases)
            }
        }
    }

    override suspend fun retrieveDiseases(): List<DiseaseDto> {
        val realm = Realm.getDefaultInstance()

        realm.use {
            // copyFromRealm detaches the results, so the returned objects stay readable after use
            // closes the instance.
            return realm.copyFromRealm(realm.where(DiseaseDto::class.java).findAll())
        }
    }

    override fun deleteDiseases() {
        val realm = Realm.getDefaultInstance()

        realm.use {
            realm.executeTransaction { deleteAll(it) }
        }
    }

    /**
     * Clears the nested information tables as well as the diseases, so no rows from an earlier
     * list survive a replacement.
     */
    private fun deleteAll(realm: Realm) {
        realm.delete(DiseaseDto::class.java)
        realm.delete(DiseaseInformationDto::class.java)
        realm.delete(HealthInformationDto::class.java)
        realm.delete(HealthInformationItemDto::class.java)
    }
}

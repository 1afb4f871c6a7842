/*
 * Stores and reads countries in the default Realm, opening an instance for each call and closing
 * it with use. Writing a list first clears the six nested country content types in one
 * transaction, then inserts or updates the items in a second. Reads return detached copies.
 */
package de.torrotia.myhealth.travel.country.data.provider

import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider
import de.torrotia.myhealth.travel.country.data.model.CountryContentDto
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryEmbassyDto
import de.torrotia.myhealth.travel.country.data.model.CountryHealthInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryImportantInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryInformationDto
import de.torrotia.myhealth.travel.country.data.model.CountryMinistryForeignAffairsDto
import io.realm.Realm
import javax.inject.Inject

class RealmDataStoreProvider @Inject constructor() : DataStoreProvider<CountryDto> {

    override suspend fun retrieve(identifier: String): DataStoreProvider.DataStoreResult<CountryDto> {
        // Single-item lookup always yields an empty result
        return DataStoreProvider.DataStoreResult(null)
    }

    override suspend fun retrieveAll(): List<CountryDto> {
        // copyFromRealm copies the query results out of Realm, so the returned list stays usable
        // after use closes the instance.
        return Realm.getDefaultInstance().use { realm ->
            return@use realm.copyFromRealm(realm.where(CountryDto::class.java).findAll())
        }
    }

    override suspend fun delete() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                transactionRealm.delete(CountryContentDto::class.java)
                transactionRealm.delete(CountryEmbassyDto::class.java)
                transactionRealm.delete(CountryHealthInformationDto::class.java)
                transactionRealm.delete(CountryImportantInformationDto::class.java)
                transactionRealm.delete(CountryInformationDto::class.java)
                transactionRealm.delete(CountryMinistryForeignAffairsDto::class.java)
            }
        }
    }

    override suspend fun createOrUpdate(items: List<CountryDto>) {
        // The clearing transaction commits on its own before the copy begins, so a failing copy
        // leaves the nested content types already emptied.
        delete()

        // copyToRealmOrUpdate matches existing CountryDto rows by primary key and overwrites them,
        // inserting the rest.
        return Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                transactionRealm.copyToRealmOrUpdate(items)
            }
        }
    }

    override suspend fun createOrUpdate(item: CountryDto) {
    }

    override suspend fun delete(item: CountryDto) {
    }
}

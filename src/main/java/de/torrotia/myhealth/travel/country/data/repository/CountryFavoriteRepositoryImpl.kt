/*
 * Stores country favorites as Realm records keyed by the country's netdoctorId, and sets the
 * isFavorite flag on the caller's country object to match. Each method opens the default Realm and
 * closes it with use, so anything returned is first detached with copyFromRealm. Writes run inside
 * executeTransaction. The list-based createOrUpdate and the parameterless delete do nothing.
 */
package de.torrotia.myhealth.travel.country.data.repository

import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto
import io.realm.Realm
import javax.inject.Inject

internal class CountryFavoriteRepositoryImpl @Inject constructor() :
    DataStoreProvider<CountryFavoriteDto> {

    /**
     * The flag is set on the passed-in country before the write. The stored record gets its
     * country from a CountryDto query on the same netdoctorId, so that country may be null when no
     * such country is stored.
     */
    override suspend fun createOrUpdate(item: CountryFavoriteDto) {
        Realm.getDefaultInstance().use { realm ->
            item.country?.apply {
                isFavorite = true
            }
            realm.executeTransaction {
                // If the country or its netdoctorId is null, nothing is written. An existing
                // favorite with the same id is overwritten.
                item.country?.netdoctorId?.also { netdoctorId ->
                    realm.copyToRealmOrUpdate(
                        CountryFavoriteDto(
                            netdoctorId,
                            realm.where(CountryDto::class.java).equalTo(
                                CountryDto::netdoctorId.name,
                                netdoctorId
                            ).findFirst()
                        )
                    )
                }
            }
        }
    }

    override suspend fun createOrUpdate(items: List<CountryFavoriteDto>) {
        // TODO: Implement it in a necessary way
    }

    override suspend fun delete(item: CountryFavoriteDto) {
        Realm.getDefaultInstance().use { realm ->
            item.country?.apply {
                isFavorite = false
            }
            realm.executeTransaction {
                // Finds the favorite by the country's netdoctorId. If none matches, nothing is
                // removed.
                realm.where(CountryFavoriteDto::class.java).equalTo(
                    CountryFavoriteDto::id.name,
                    item.country?.netdoctorId
                ).findFirst()?.deleteFromRealm()
            }
        }
    }

    override suspend fun delete() {
        // TODO: Implement it in a necessary way
    }

    override suspend fun retrieve(identifier: String): DataStoreProvider.DataStoreResult<CountryFavoriteDto> {
        // The identifier must parse as a Long, or toLong throws. When no record is found, the
        // result holds a placeholder with an empty CountryDto instead of null.
        return Realm.getDefaultInstance().use { realm ->
            realm.where(CountryFavoriteDto::class.java)
                .equalTo(CountryFavoriteDto::id.name, identifier.toLong())
                .findFirst()?.run {
                DataStoreProvider.DataStoreResult(realm.copyFromRealm<CountryFavoriteDto>(this))
            } ?: DataStoreProvider.DataStoreResult(CountryFavoriteDto(country = CountryDto()))
        }
    }

    override suspend fun retrieveAll(): List<CountryFavoriteDto> {
        // Favorites with no country are dropped. Each result wraps a detached copy of its country,
        // marked isFavorite in memory only, in a new CountryFavoriteDto whose id keeps its
        // default.
        return Realm.getDefaultInstance()
            .use { realm ->
                realm.where(CountryFavoriteDto::class.java)
                    .findAll().mapNotNull { countryFavoriteDto ->
                        countryFavoriteDto.country?.let { country ->
                            realm.copyFromRealm<CountryDto>(country).apply {
                                isFavorite = true
                            }
                        }?.let { countryDto ->
                            CountryFavoriteDto(
                                country = countryDto
                            )
                        }
                    }
                    .toList()
            }
    }
}

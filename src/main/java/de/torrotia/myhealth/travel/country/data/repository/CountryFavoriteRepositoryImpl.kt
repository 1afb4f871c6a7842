package de.torrotia.myhealth.travel.country.data.repository

import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto
import io.realm.Realm
import javax.inject.Inject

internal class CountryFavoriteRepositoryImpl @Inject constructor() :
    DataStoreProvider<CountryFavoriteDto> {

    override suspend fun createOrUpdate(item: CountryFavoriteDto) {
        Realm.K1().use { realm ->
            item.country?.apply {
                favorite = true
            }
            realm.H1 {
                // A favourite is written only when the country and its netdoctorId are non-null;
                // otherwise the call does nothing.
                item.country?.netdoctorId?.also { netdoctorId ->
                    realm.w1(
                        CountryFavoriteDto(
                            netdoctorId,
                            realm.T1(CountryDto::class.java).c(
                                CountryDto::netdoctorId.name,
                                netdoctorId
                            ).h()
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
        Realm.K1().use { realm ->
            item.country?.apply {
                favorite = false
            }
            realm.H1 {
                // Matches the favourite's id against the country's netdoctorId, so both must hold
                // the same value for delete to find it.
                realm.T1(CountryFavoriteDto::class.java).c(
                    CountryFavoriteDto::id.name,
                    item.country?.netdoctorId
                ).h()?.deleteFromRealm()
            }
        }
    }

    override suspend fun delete() {
        // TODO: Implement it in a necessary way
    }

    override suspend fun retrieve(identifier: String): DataStoreProvider.DataStoreResult<CountryFavoriteDto> {
        return Realm.K1().use { realm ->
            realm.T1(CountryFavoriteDto::class.java)
                .d(CountryFavoriteDto::id.name, identifier.toLong())
                .h()?.run {
                DataStoreProvider.DataStoreResult(realm.q1<CountryFavoriteDto>(this))
            } ?: DataStoreProvider.DataStoreResult(CountryFavoriteDto(country = CountryDto()))
        }
    }

    override suspend fun retrieveAll(): List<CountryFavoriteDto> {
        return Realm.K1()
            .use { realm ->
                realm.T1(CountryFavoriteDto::class.java)
                    .g().mapNotNull { countryFavoriteDto ->
                        countryFavoriteDto.country?.let { country ->
                            realm.q1<CountryDto>(country).apply {
                                // Every listed country is a favourite, so the flag is forced on.
                                favorite = true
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

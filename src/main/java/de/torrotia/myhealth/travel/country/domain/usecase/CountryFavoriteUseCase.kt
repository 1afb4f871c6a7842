package de.torrotia.myhealth.travel.country.domain.usecase

import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.model.CountryFavoriteDto
import de.torrotia.myhealth.travel.country.domain.mapper.CountryMapper
import de.torrotia.myhealth.travel.country.domain.model.Country
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository
import javax.inject.Inject

/**
 * Handles the process of storing country favorites and read get and delete actions upon them.
 *
 * [favoriteRepository] DataStoreProvider to store on disk specified favorite countries
 */
class CountryFavoriteUseCase @Inject constructor(
    private val favoriteRepository: DataStoreProvider<CountryFavoriteDto>,
    private val fileRepository: CountryFileRepository,
    private val countryRepository: CountryRepository
) : UseCase<Unit, Result<List<Country>>>() {

    /**
     * Retrieves favorite countries from local database.
     * @return operation result
     */
    private suspend fun retrieveFavorite(): Result<List<Country>> {
        return runCatching {
            /**
             * If no favorites are stored, this will result in
             * retrieving the list of countries by default.
             */
            when (favoriteRepository.retrieveAll().isNotEmpty()) {
                true -> favoriteRepository.retrieveAll().map {
                    // A favorite entry without a country maps to a default CountryDto instead of
                    // being dropped, so the list keeps one element per stored entry.
                    CountryMapper.countryDtoToCountry(it.country ?: CountryDto(), fileRepository)
                }
                // With no stored favorites the full country list is returned instead, so the
                // result is empty only when that list is empty too.
                false -> countryRepository.retrieveCountries().map {
                    CountryMapper.countryDtoToCountry(it, fileRepository)
                }
            }
        }
    }

    /**
     * Flattens country object to dto state.
     *
     * @param country
     * @return a dto instance
     */
    private fun setToCountryDto(country: Country) = CountryDto(
        country.netdoctorId,
        country.flag,
        country.name
    ).apply {
        // isFavorite is not a constructor argument, so it is set after construction to carry
        // isFavorite into the stored dto.
        this.isFavorite = country.isFavorite
    }

    /**
     * Adds country to favorites state and updated backed
     * database accordingly.
     *
     * @param country country entity to be added to favorites
     */
    suspend fun addFavorite(country: Country) {
        favoriteRepository.createOrUpdate(
            CountryFavoriteDto(country = setToCountryDto(country))
        )
    }

    /**
     * Execute country favorite use case and map it
     * to list of countries
     */
    override suspend fun execute(parameter: Unit): Result<List<Country>> {
        return retrieveFavorite()
    }

    /**
     * Determines favorite state of passed country based
     * on identifier; a missing entry or a stored country
     * with netdoctorId == -1 counts as not favorite.
     *
     * @param id country identifier
     * @return favorite state of country found within local database
     */
    suspend fun isFavorite(id: Long): Boolean {
        // The id is looked up as its decimal string, e.g. 42 becomes "42". A missing entry yields
        // false; an entry without a country yields true.
        return favoriteRepository.retrieve(id.toString()).item?.let {
            it.country?.netdoctorId != -1
        } ?: false
    }

    /**
     * Removes country from favorites and updated backed
     * database accordingly.
     *
     * @param country country to be removed from favorites
     */
    suspend fun removeFavorite(country: Country) {
        favoriteRepository.delete(
            CountryFavoriteDto(country = setToCountryDto(country))
        )
    }

    /**
     * Retrieves favorites from local database.
     *
     * @return list of cached favorite countries
     */
    suspend fun retrieveFavorites(): List<Country?> {
        // Unlike execute, there is no fallback to the full list. An empty store gives an empty
        // list, and entries without a country stay as null elements.
        return favoriteRepository.retrieveAll().map {
            it.country?.let { countryDto ->
                CountryMapper.countryDtoToCountry(
                    countryDto,
                    fileRepository
                )
            }
        }
    }
}

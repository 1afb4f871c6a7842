/*
 * Filters countries by a string through CountryRepository.filterCountries and maps each match to a
 * full Country with CountryMapper, passing along the CountryFileRepository.
 */
package de.torrotia.myhealth.travel.country.domain.usecase

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.travel.country.domain.mapper.CountryMapper
import de.torrotia.myhealth.travel.country.domain.model.Country
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository

import javax.inject.Inject

class FilterCountryUseCase @Inject constructor(
    private val repository: CountryRepository,
    private val fileRepository: CountryFileRepository,
) : UseCase<String, List<Country>>() {

    @Throws(RequestFailedException::class)
    override suspend fun execute(parameter: String): List<Country> {
        // No emptiness check follows, so a filter with no matches yields an empty list instead of
        // an error, and only RequestFailedException is declared.
        val dtos = repository.filterCountries(parameter)
        return dtos.map { CountryMapper.countryDtoToCountry(it, fileRepository) }
    }
}

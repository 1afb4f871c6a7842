/*
 * Loads the whole country list from CountryRepository and maps each returned DTO to a Country
 * through CountryMapper, which is also given the CountryFileRepository. When the Boolean parameter
 * is true, the repository cache is cleared before the load.
 */
package de.torrotia.myhealth.travel.country.domain.usecase

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.travel.country.domain.error.CountryNotFoundError
import de.torrotia.myhealth.travel.country.domain.mapper.CountryMapper
import de.torrotia.myhealth.travel.country.domain.model.Country
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository

import javax.inject.Inject

class CountryRetrieveUseCase @Inject constructor(
    private val repository: CountryRepository,
    private val fileRepository: CountryFileRepository,
) : UseCase<Boolean, List<Country>>() {

    @Throws(RequestFailedException::class, CountryNotFoundError::class)
    override suspend fun execute(parameter: Boolean): List<Country> {
        if (parameter) repository.clearCache()
        val dtos = repository.retrieveCountries()
        // An empty result is raised as CountryNotFoundError instead of being returned, so a
        // successful call never yields an empty list.
        if (dtos.isEmpty()) {
            throw CountryNotFoundError()
        }
        return dtos.map { CountryMapper.countryDtoToCountry(it, fileRepository) }
    }
}

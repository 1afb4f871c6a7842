/*
 * Sends the filter string directly to CountryRepository.filterCountries and wraps each returned
 * DTO in a CountrySos.
 */
package de.torrotia.myhealth.travel.country.domain.usecase

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.travel.country.domain.model.CountrySos
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository

import javax.inject.Inject

class CountrySosFilterUseCase @Inject constructor(
    private val repository: CountryRepository,
) : UseCase<String, List<CountrySos>>() {
    @Throws(RequestFailedException::class)
    override suspend fun execute(parameter: String): List<CountrySos> {
        // The cache is never cleared here, and a filter with no matches returns an empty list
        // rather than throwing an error.
        val dtos = repository.filterCountries(parameter)
        return dtos.map { CountrySos(it) }
    }
}

/*
 * Retrieves every country from CountryRepository and wraps each DTO in a CountrySos. When the
 * Boolean parameter is true, the repository cache is cleared first.
 */
package de.torrotia.myhealth.travel.country.domain.usecase

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.travel.country.domain.error.CountryNotFoundError
import de.torrotia.myhealth.travel.country.domain.model.CountrySos
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository

import javax.inject.Inject

class CountrySosRetrieveUseCase @Inject constructor(
    private val repository: CountryRepository,
) : UseCase<Boolean, List<CountrySos>>() {
    @Throws(RequestFailedException::class, CountryNotFoundError::class)
    override suspend fun execute(parameter: Boolean): List<CountrySos> {
        if (parameter) repository.clearCache()
        val dtos = repository.retrieveCountries()
        // An empty list becomes CountryNotFoundError, so a successful result always holds at least
        // one entry.
        if (dtos.isEmpty())
            throw CountryNotFoundError()
        return dtos.map { CountrySos(it) }
    }
}

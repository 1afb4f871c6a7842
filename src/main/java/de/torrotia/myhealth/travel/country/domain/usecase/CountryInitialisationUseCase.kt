/*
 * Prepares country flag files for the device's pixel density, then loads country records and maps
 * each to a Country. The flag step runs outside runCatching, so its exceptions reach the caller,
 * while a failure in initialiseCountry or in mapping comes back as a failed Result.
 */
package de.torrotia.myhealth.travel.country.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.travel.country.domain.mapper.CountryMapper
import de.torrotia.myhealth.travel.country.domain.model.Country
import de.torrotia.myhealth.travel.country.domain.repository.CountryFileRepository
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository
import javax.inject.Inject

/**
 * Handles the process of initialising country flags and fetching country data.
 */
class CountryInitialisationUseCase @Inject constructor(
    private val repository: CountryRepository,
    private val fileRepository: CountryFileRepository,
    private val applicationInformation: ApplicationInformationEntity
) : UseCase<Unit, Result<List<Country>>>() {

    /**
     * Execute the country use case and map it
     * to list of country entities
     */
    override suspend fun execute(parameter: Unit): Result<List<Country>> {
        fileRepository.initialiseCountryFlags(applicationInformation.deviceInformation.density)
        return runCatching {
            repository.initialiseCountry().map {
                // Each dto is mapped with the same fileRepository that initialised the flags just
                // before.
                CountryMapper.countryDtoToCountry(it, fileRepository)
            }
        }
    }
}

/*
 * Fetches all diseases from the repository, optionally after clearing its cache, and returns them
 * as domain models wrapped in a Result. An empty list becomes a DiseasesNotFoundError failure, and
 * exceptions thrown during mapping are caught as failures.
 */
package de.torrotia.myhealth.travel.disease.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.travel.disease.domain.error.DiseasesNotFoundError
import de.torrotia.myhealth.travel.disease.domain.model.Disease
import de.torrotia.myhealth.travel.disease.domain.repository.DiseaseRepository

import javax.inject.Inject

class DiseaseRetrieveUseCase @Inject constructor(
    private val repository: DiseaseRepository
) : UseCase<Boolean, Result<List<Disease>>>() {

    private suspend fun retrieveDiseases(): Result<List<Disease>> {
        val retrievedList = repository.retrieveDiseases()
        // Exceptions from repository.retrieveDiseases are not caught here; they propagate out of
        // execute.
        return if (retrievedList.isEmpty()) {
            Result.failure(DiseasesNotFoundError())
        } else {
            kotlin.runCatching {
                retrievedList.map { Disease(it) }
            }
        }
    }

    override suspend fun execute(parameter: Boolean): Result<List<Disease>> {
        // When the parameter is true, the cache is cleared before fetching; when it is false, the
        // fetch runs against the current cache state.
        if (parameter) repository.clearCache()
        return this.retrieveDiseases()
    }
}

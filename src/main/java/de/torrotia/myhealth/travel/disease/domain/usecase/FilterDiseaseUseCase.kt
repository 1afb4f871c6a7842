/*
 * Runs a text query through the repository filter and maps the matching DTOs to Disease models
 * inside a Result. Unlike the retrieve use case, no match is a success with an empty list, and the
 * cache is never cleared.
 */
package de.torrotia.myhealth.travel.disease.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import de.torrotia.myhealth.travel.disease.domain.model.Disease
import de.torrotia.myhealth.travel.disease.domain.repository.DiseaseRepository

import javax.inject.Inject

class FilterDiseaseUseCase @Inject constructor(
    private val repository: DiseaseRepository
) : UseCase<String, Result<List<Disease>>>() {

    override suspend fun execute(parameter: String): Result<List<Disease>> {
        // Repository errors propagate; only the mapping is wrapped in a Result
        val filteredList = repository.filterDiseases(parameter)
        return kotlin.runCatching {
            filteredList.map { Disease(it) }
        }
    }
}

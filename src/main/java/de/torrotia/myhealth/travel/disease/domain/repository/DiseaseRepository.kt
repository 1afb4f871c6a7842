/*
 * The use cases call this to fetch all diseases, fetch those matching a query, or clear a cache.
 */
package de.torrotia.myhealth.travel.disease.domain.repository

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto

interface DiseaseRepository {

    suspend fun retrieveDiseases(): List<DiseaseDto>

    suspend fun filterDiseases(query: String): List<DiseaseDto>

    fun clearCache()
}

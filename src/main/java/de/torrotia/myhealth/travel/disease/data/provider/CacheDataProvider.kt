package de.torrotia.myhealth.travel.disease.data.provider

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto

/**
 * Contract for a replaceable in-memory copy of the disease list, read before any network request.
 */
internal interface CacheDataProvider {
    fun cacheDiseases(diseases: List<DiseaseDto>)
    suspend fun retrieveDiseases(): List<DiseaseDto>
    fun clearCache()
}

package de.torrotia.myhealth.travel.disease.data.provider

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto

/**
 * Contract for persistent disease storage, written after each non-empty network result and read
 * when the network yields nothing.
 */
internal interface DataStoreProvider {
    fun createOrUpdateDiseases(diseases: List<DiseaseDto>)
    suspend fun retrieveDiseases(): List<DiseaseDto>
    fun deleteDiseases()
}

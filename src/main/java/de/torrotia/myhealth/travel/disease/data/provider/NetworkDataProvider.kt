package de.torrotia.myhealth.travel.disease.data.provider

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto

/**
 * Remote source; any exception it throws makes the repository use the stored copy.
 */
internal interface NetworkDataProvider {
    suspend fun getDiseases(): List<DiseaseDto>
}

/*
 * Holds the disease list in one mutable list that lives as long as this instance.
 */
package de.torrotia.myhealth.travel.disease.data.provider

import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto
import javax.inject.Inject

internal class MemoryCacheDataProvider @Inject constructor() : CacheDataProvider {

    private val cache = mutableListOf<DiseaseDto>()

    override fun cacheDiseases(diseases: List<DiseaseDto>) {
        clearCache()
        cache.addAll(diseases)
    }

    /**
     * Returns the backing list itself, so a later cacheDiseases or clearCache call changes a list
     * a caller already holds.
     */
    override suspend fun retrieveDiseases(): List<DiseaseDto> {
        return cache
    }

    override fun clearCache() {
        cache.clear()
    }
}

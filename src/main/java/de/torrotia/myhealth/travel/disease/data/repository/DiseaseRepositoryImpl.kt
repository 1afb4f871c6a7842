/*
 * Serves the disease list from the in-memory cache first, then the network, then the persistent
 * store. A non-empty network result is sorted and written to both the store and the cache. An
 * empty or failed fetch reads the store instead, and its sorted contents refill the cache.
 * Filtering uses the same lookup, so a search may trigger a network request.
 */
package de.torrotia.myhealth.travel.disease.data.repository

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.utils.SearchableListHelperType
import de.torrotia.myhealth.travel.disease.data.model.DiseaseDto
import de.torrotia.myhealth.travel.disease.data.provider.CacheDataProvider
import de.torrotia.myhealth.travel.disease.data.provider.DataStoreProvider
import de.torrotia.myhealth.travel.disease.data.provider.NetworkDataProvider
import de.torrotia.myhealth.travel.disease.domain.repository.DiseaseRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

internal class DiseaseRepositoryImpl @Inject constructor(
    foundation: HukFoundation,
    private val cacheDataProvider: CacheDataProvider,
    private val networkDataProvider: NetworkDataProvider,
    private val dataStoreProvider: DataStoreProvider
) : DiseaseRepository {

    /**
     * One helper is reused for every call, and each use starts by passing init the list and mode
     * before filter or sort.
     */
    private val searchableListHelper = foundation.getSearchAbleListHelper<DiseaseDto>()

    override fun clearCache() {
        cacheDataProvider.clearCache()
    }

    override suspend fun filterDiseases(query: String): List<DiseaseDto> {
        return searchableListHelper.init(retrieveDiseases(), SearchableListHelperType.SEARCH_TEXT_CONTENT)
            .filter(query)
            .sort(query)
            .getResult()
    }

    private fun getAlphabeticallySortedDiseases(diseases: List<DiseaseDto>): List<DiseaseDto> {
        return searchableListHelper.init(diseases, SearchableListHelperType.SORT_ALPHABETICALLY)
            .sort(null)
            .getResult()
    }

    override suspend fun retrieveDiseases(): List<DiseaseDto> {
        val cachedDiseases = cacheDataProvider.retrieveDiseases()
        // A non-empty cache is returned as it is, without touching the network or the store.
        // Calling clearCache makes the next call fetch again.
        if (cachedDiseases.isNotEmpty()) return cachedDiseases
        try {
            // Any exception here except cancellation, including a failed request, falls through to the stored copy.
            return networkDataProvider.getDiseases()
                .onNetworkDataProviderResult()
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            // Network failed: fall back to the locally stored diseases below
        }
        // Passing an empty list routes into the store-read branch of onNetworkDataProviderResult.
        return emptyList<DiseaseDto>()
            .onNetworkDataProviderResult()
    }

    private suspend fun List<DiseaseDto>.onNetworkDataProviderResult(): List<DiseaseDto> {
        if (isNotEmpty()) {
            // If sorting throws, the unsorted list is still stored and cached.
            val diseases = try {
                getAlphabeticallySortedDiseases(this)
            } catch (ignored: Throwable) {
                this
            }
            dataStoreProvider.createOrUpdateDiseases(diseases)
            cacheDataProvider.cacheDiseases(diseases)
            return diseases
        }

        val result = dataStoreProvider.retrieveDiseases()
        try {
            // An empty store yields an empty cache, so the next call tries the network again. If
            // sorting throws, the store data is returned unsorted and is not cached.
            getAlphabeticallySortedDiseases(result).run {
                cacheDataProvider.cacheDiseases(this)
                return this
            }
        } catch (ignored: Throwable) {
            return result
        }
    }
}

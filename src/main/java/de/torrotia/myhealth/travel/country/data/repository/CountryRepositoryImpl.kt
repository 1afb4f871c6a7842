/*
 * Supplies the country list, serving the in-memory cache when it holds entries and otherwise
 * loading from the network. A loaded list is sorted alphabetically, each country's netdoctorId is
 * copied into its nested information objects, and the result is written to both the data store and
 * the cache. An empty network result falls back to the countries already in the data store.
 * Filtering runs a text search over whatever the retrieval path returns.
 */
package de.torrotia.myhealth.travel.country.data.repository

import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.utils.SearchableListHelper
import de.torrotia.foundation.utils.SearchableListHelperType
import de.torrotia.myhealth.foundation.data.provider.CacheDataProvider
import de.torrotia.myhealth.foundation.data.provider.DataStoreProvider
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import de.torrotia.myhealth.travel.country.data.provider.NetworkDataProvider
import de.torrotia.myhealth.travel.country.domain.repository.CountryRepository
import javax.inject.Inject

class CountryRepositoryImpl @Inject constructor(
    foundation: HukFoundation,
    private val cacheDataProvider: CacheDataProvider<List<CountryDto>>,
    private val networkDataProvider: NetworkDataProvider,
    private val dataStoreProvider: DataStoreProvider<CountryDto>
) : CountryRepository {

    /**
     * Shared by sorting and text search; each use starts with init on the list to process.
     */
    private val searchableListHelper: SearchableListHelper<CountryDto> =
        foundation.getSearchAbleListHelper()

    private fun getAlphabeticallySortedCountries(list: List<CountryDto>): List<CountryDto> =
        searchableListHelper.init(list, SearchableListHelperType.SORT_ALPHABETICALLY).sort(null).getResult()

    /**
     * A failed sort keeps the input order, so a sorting error never stops the list from being
     * stored or returned.
     */
    private suspend fun sortedCountries(countries: List<CountryDto>): List<CountryDto> {
        var sortedCountries = countries

        try {
            sortedCountries = getAlphabeticallySortedCountries(countries)
        } catch (error: Exception) {
            // sorting failed, keep the unsorted list
        }

        // The branch tests the input list, not the sorted result, so an empty network response
        // always reaches the stored-data fallback.
        when (countries.isNotEmpty()) {
            true -> {
                // Copies the country's netdoctorId down into each nested section; the safe calls
                // skip any section that is null.
                sortedCountries.forEach { country ->
                    country.countryInformation?.netdoctorId = country.netdoctorId
                    country.countryInformation?.embassy?.netdoctorId = country.netdoctorId
                    country.countryInformation?.ministryOfForeignAffairs?.netdoctorId =
                        country.netdoctorId
                    country.countryInformation?.healthInformation?.netdoctorId =
                        country.netdoctorId
                    country.countryInformation?.importantInformation?.netdoctorId =
                        country.netdoctorId
                }

                dataStoreProvider.createOrUpdate(sortedCountries)
                cacheDataProvider.cache(sortedCountries)
                return sortedCountries
            }

            false -> {
                // If reading or sorting the stored countries throws, the second read below returns
                // them unsorted; an exception from that second read propagates to the caller.
                try {
                    sortedCountries = dataStoreProvider.retrieveAll()
                    sortedCountries = getAlphabeticallySortedCountries(sortedCountries)
                    cacheDataProvider.cache(sortedCountries)
                    return sortedCountries
                } catch (error: Exception) {
                    // reading or sorting stored countries failed, retry without sorting
                }

                sortedCountries = dataStoreProvider.retrieveAll()
                cacheDataProvider.cache(sortedCountries)
                return sortedCountries
            }
        }
    }

    override fun clearCache() {
        cacheDataProvider.clean()
    }

    @Throws(RequestFailedException::class)
    override suspend fun filterCountries(query: String): List<CountryDto> {
        // Searches the cached list, or a freshly loaded one on a cache miss; the query drives both
        // filtering and ordering.
        val original = retrieveCountries()
        return searchableListHelper
            .init(original, SearchableListHelperType.SEARCH_TEXT_CONTENT)
            .filter(query)
            .sort(query)
            .getResult()
    }

    @Throws(RequestFailedException::class)
    override suspend fun initialiseCountry(): List<CountryDto> {
        // Always goes to the network and ignores the cache.
        var firstInit = networkDataProvider.getCountries()
        firstInit = sortedCountries(firstInit)
        dataStoreProvider.createOrUpdate(firstInit)
        return firstInit
    }

    @Throws(RequestFailedException::class)
    override suspend fun retrieveCountries(): List<CountryDto> {
        // A null or empty cache counts as a miss. If the stored data is also empty, every call
        // hits the network again.
        val cachedCountries = cacheDataProvider.retrieve()

        if (!cachedCountries.isNullOrEmpty()) {
            return cachedCountries
        }

        var data = networkDataProvider.getCountries()
        data = sortedCountries(data)
        dataStoreProvider.createOrUpdate(data)
        return data
    }
}

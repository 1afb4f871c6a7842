/*
 * Keeps the country list in memory. Retrieve hands back the same mutable list object, so a later
 * cache or clean call changes a list a caller already holds.
 */
package de.torrotia.myhealth.travel.country.data.provider

import de.torrotia.myhealth.foundation.data.provider.CacheDataProvider
import de.torrotia.myhealth.travel.country.data.model.CountryDto
import javax.inject.Inject

class MemoryCacheDataProvider @Inject constructor() : CacheDataProvider<List<CountryDto>> {

    private val cache: MutableList<CountryDto> = mutableListOf()

    override fun cache(items: List<CountryDto>) {
        // Clearing first makes cache a full replacement, and an empty input leaves the cache
        // empty.
        clean()
        cache.addAll(items)
    }

    override fun clean() {
        cache.clear()
    }

    override fun retrieve(): List<CountryDto> {
        return cache
    }
}

package de.torrotia.myhealth.travel.country.domain.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.travel.country.data.model.CountryDto

/**
 * Offers tools in order to provide country information.
 */
interface CountryRepository {

    /**
     * Initialises country entity relevant data.
     *
     * @return a list of country entities
     */
    @Throws(RequestFailedException::class)
    suspend fun initialiseCountry(): List<CountryDto>

    /**
     * Retrieves a list of available countries.
     *
     * @return a list of country entities
     */
    @Throws(RequestFailedException::class)
    suspend fun retrieveCountries(): List<CountryDto>

    /**
     * Filters country entities by query string
     * @param query parameter country filter
     * @return related country entities based on filter
     */
    @Throws(RequestFailedException::class)
    suspend fun filterCountries(query: String): List<CountryDto>

    /**
     * Clears the entire cache of country information
     */
    fun clearCache()
}

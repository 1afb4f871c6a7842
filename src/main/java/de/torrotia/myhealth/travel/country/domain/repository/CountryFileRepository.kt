package de.torrotia.myhealth.travel.country.domain.repository

import java.io.File

/**
 * Defines actions in order to interact with country data structure on disc.
 */
interface CountryFileRepository {

    /**
     * Initialises disk based resources to this feature.
     *
     * @param density underlying device pixel density information
     */
    suspend fun initialiseCountryFlags(density: Float)

    /**
     * Maps flag name to file instance.
     *
     * @param flagName identifier of country flag
     * @param fileExtension extension name of resource
     * @param directory relative directory to myhealth's configured root directory location
     * @return mapped file instance, may be inexistent inside file system
     */
    fun mapFlagNameToFile(flagName: String, fileExtension: String, directory: String): File
}

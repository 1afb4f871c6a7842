/*
 * Passes requests straight to NetworkDataProvider, with forceFromNetwork mapped onto its
 * ignoreCache flag; provider failures propagate unchanged as AppConfigurationRetrieveException.
 */
package de.torrotia.appconfiguration.data.repository

import androidx.annotation.WorkerThread
import de.torrotia.appconfiguration.data.error.AppConfigurationRetrieveException
import de.torrotia.appconfiguration.data.model.AppConfigurationDto
import de.torrotia.appconfiguration.data.provider.NetworkDataProvider
import javax.inject.Inject

class AppConfigurationRepository @Inject
constructor(private val networkDataProvider: NetworkDataProvider){

    @WorkerThread
    @Throws(AppConfigurationRetrieveException::class)
    suspend fun retrieve(forceFromNetwork: Boolean): AppConfigurationDto {
        return networkDataProvider.retrieveAppConfiguration(forceFromNetwork)
    }

}

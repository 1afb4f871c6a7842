/*
 * Fetches the configuration from the API service using the injected request parameters, and turns
 * any unsuccessful or bodiless response into AppConfigurationRetrieveException.
 */
package de.torrotia.appconfiguration.data.provider

import androidx.annotation.WorkerThread
import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters
import de.torrotia.appconfiguration.data.endpoint.AppConfigurationApiService
import de.torrotia.appconfiguration.data.error.AppConfigurationRetrieveException
import de.torrotia.appconfiguration.data.model.AppConfigurationDto
import javax.inject.Inject

class NetworkDataProvider @Inject
constructor(private val apiService: AppConfigurationApiService,
            private val requestParameters: AppConfigurationRequestParameters) {

    @WorkerThread
    @Throws(AppConfigurationRetrieveException::class)
    suspend fun retrieveAppConfiguration(ignoreCache: Boolean = false): AppConfigurationDto {
        // The platform is fixed to "android"; the last argument is "no-cache" only when
        // ignoreCache is true, and null otherwise.
        val response = apiService.getAppConfiguration(
            requestParameters.url,
            requestParameters.context.value,
            requestParameters.applicationVersion,
            "android",
            requestParameters.apiLevel.toString(),
            if(ignoreCache) "no-cache" else null
        )
        if(!response.isSuccessful){
            throw AppConfigurationRetrieveException()
        }
        // A successful response with a null body also counts as a failure, so callers never
        // receive null.
        return response.body() ?: throw AppConfigurationRetrieveException()
    }

}

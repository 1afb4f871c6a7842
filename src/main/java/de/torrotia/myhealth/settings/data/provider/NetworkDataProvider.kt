/*
 * Downloads the imprint text: the request manager is given the IMPRINT endpoint and runs the
 * Retrofit call with the URL it passes in, and the response body is then read as a string.
 */
package de.torrotia.myhealth.settings.data.provider

import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.settings.data.endpoint.SettingApiService

import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
        private val apiRequestManager: ApiRequestManager,
        private val apiService: SettingApiService
) {

    suspend fun getImprint(): String {
        val imprint = apiRequestManager.performRequest(EndpointIdentifier.Common.IMPRINT) { url, _ ->
            apiService.getImprint(url)
        }.requireSuccessBody()
        // string() reads the whole body into memory and consumes it.
        return imprint.string()
    }

}

/*
 * Fetches the insurants list from the remote service. ApiRequestManager runs the INSURANTS
 * endpoint request and passes a base URL and access token to the lambda, ApiService makes the
 * call, and requireSuccessBody turns the response into the Insurants result.
 */
package de.torrotia.myhealth.insurant.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.insurant.common.ServiceContext
import de.torrotia.myhealth.insurant.data.endpoint.ApiService
import de.torrotia.myhealth.insurant.data.model.Insurants
import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService
) {
    @Throws(RequestFailedException::class)
    suspend fun getInsurants(context: ServiceContext?): Insurants {
        // The access token goes out with the Bearer scheme, and a null context sends a null
        // context value.
        return apiRequestManager.performRequest(EndpointIdentifier.Common.INSURANTS) { baseUrl, accessToken ->
            apiService.getInsurants(
                url = baseUrl,
                token = "Bearer $accessToken",
                context = context?.value
            )
        }.requireSuccessBody()
    }
}

package de.torrotia.myhealth.serviceguide.data.provider

import de.torrotia.foundation.common.error.ResponseErrorMapper
import de.torrotia.foundation.modules.network.ApiRequest
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.serviceguide.data.endpoint.ServiceGuideApiService
import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto

import io.reactivex.Single

import javax.inject.Inject

/**
 * HSP specific implementation of the network data provider for this feature
 */
class HspNetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ServiceGuideApiService
) : NetworkDataProvider {

    /**
     * Load service guide from the HSP backend
     */
    override suspend fun getServiceGuide(): Single<ServiceGuideDto> {
        // Pairs the service guide endpoint with a call that gets the resolved URL and JWT; the
        // token is sent as a Bearer value.
        val request = ApiRequest(
            EndpointIdentifier.Common.SERVICE_GUIDE, observableRequest = { url, jwtToken ->
                apiService.getServiceGuide("Bearer $jwtToken", url)
            }
        )

        return apiRequestManager.doRequest(request)
            .singleOrError()
            .flatMap { response ->
                if (response.isSuccessful) {
                    Single.just(response.body())
                } else {
                    // On this branch the value from code() is turned into an error by the HTTP status
                    // mapper, and body() is not read.
                    Single.error(ResponseErrorMapper.mapHttpStatusCodeToError(response.code()))
                }
            }
    }

}

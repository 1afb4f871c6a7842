/*
 * Builds a deferred request for a device's cloud-messaging registration status. The public method
 * wraps a lambda under the REGISTER endpoint identifier. Once invoked with a base URL and token,
 * the lambda calls the service's status lookup with the configured API key.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider.support

import de.torrotia.foundation.modules.network.ApiRequest
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingStatusResponseBodyDto
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject
import retrofit2.Response

class RegistrationStatusRequestProvider @Inject constructor(
    private val apiConfiguration: CloudMessagingApiConfiguration,
    private val apiService: CloudMessagingApiService
) {
    private fun provideRequestLambda(
        deviceIdentifier: String
    ): ApiServiceRequestLambda<CloudMessagingStatusResponseBodyDto> {
        // The URL is built by plain concatenation, so the base URL must end with a slash: base
        // "base/" and device "abc" give "base/device/abc/status".
        return { baseUrl: String, token: String? ->
            apiService.getRegistrationStatus(
                apiConfiguration.apiKey,
                "${baseUrl}device/$deviceIdentifier/status"
            )
        }
    }

    fun provideRequest(deviceIdentifier: String): ApiRequest<Response<CloudMessagingStatusResponseBodyDto>> {
        return ApiRequest(
            EndpointIdentifier.Notification.REGISTER,
            provideRequestLambda(deviceIdentifier = deviceIdentifier)
        )
    }
}

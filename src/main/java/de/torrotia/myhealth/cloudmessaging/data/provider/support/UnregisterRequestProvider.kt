/*
 * Builds a deferred unregister request for one device under the UNREGISTER endpoint identifier.
 * The public method captures the device identifier and request body in a lambda. Once invoked with
 * a base URL, the lambda sends them to the service's unregister call together with the configured
 * API key.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider.support

import de.torrotia.foundation.modules.network.ApiRequest
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRequestBodyDto
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class UnregisterRequestProvider @Inject constructor(
    private val apiConfiguration: CloudMessagingApiConfiguration,
    private val apiService: CloudMessagingApiService
) {
    private fun provideRequestLambda(
        deviceIdentifier: String,
        body: CloudMessagingRequestBodyDto
    ): ApiServiceRequestLambda<ResponseBody> {
        // Unlike the status URL, this one has no trailing segment after the device identifier. The
        // base URL must still end with a slash, so "base/" and "abc" give "base/device/abc".
        return { baseUrl: String, token: String? ->
            apiService.unregisterForNotifications(
                apiConfiguration.apiKey,
                "${baseUrl}device/$deviceIdentifier",
                body
            )
        }
    }

    fun provideRequest(
        deviceIdentifier: String,
        requestBody: CloudMessagingRequestBodyDto
    ): ApiRequest<Response<ResponseBody>> {
        return ApiRequest(
            EndpointIdentifier.Notification.UNREGISTER,
            provideRequestLambda(deviceIdentifier = deviceIdentifier, body = requestBody)
        )
    }
}

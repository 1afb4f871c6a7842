/*
 * Builds the request that registers a device for notifications under the signed-in user. The
 * request function gets a base URL and a token, decodes the token to read its personId for the URL
 * path, and then calls the registration endpoint with API-key and Bearer headers. A missing token
 * or a failed personId lookup surfaces as its own error type.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider.support

import de.torrotia.foundation.modules.network.ApiRequest
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService
import de.torrotia.myhealth.cloudmessaging.data.error.TokenRetrieveError
import de.torrotia.myhealth.cloudmessaging.data.error.UserIdentifierRetrieveError
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRequestBodyDto
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import retrofit2.Response
import javax.inject.Inject

internal class RegisterRequestProvider @Inject constructor(
    private val apiConfiguration: CloudMessagingApiConfiguration,
    private val apiService: CloudMessagingApiService,
) {
    /**
     * The device and person segments are appended straight to baseUrl, so baseUrl must end with a
     * slash: base "base/", device "d1" and personId "p1" give "base/device/d1/user/p1". Any
     * failure while decoding or reading personId is replaced by UserIdentifierRetrieveError, so
     * the original cause is lost.
     */
    private fun getUrl(
        baseUrl: String,
        token: String,
        deviceIdentifier: String,
    ): Single<String> {
        // The token is decoded by a suspending call, bridged here into the Rx chain
        return Single.fromCallable { runBlocking { AuthenticationWrapper.getDecodedToken(token) } }
            .map { decodedToken -> "${baseUrl}device/$deviceIdentifier/user/${decodedToken.getString("personId")}" }
            .onErrorResumeNext { Single.error(UserIdentifierRetrieveError()) }
    }

    /**
     * Returns a function, so the base URL and token are only supplied when the request is actually
     * run.
     */
    private fun provideRequestLambda(
        deviceIdentifier: String,
        body: CloudMessagingRequestBodyDto
    ): (baseUrl: String, token: String?) -> Observable<Response<ResponseBody>> =
        { baseUrl, token ->
            if (token != null) {
                // The registration call starts only after the URL is built, and the raw, undecoded
                // token is the one sent in the Bearer header.
                getUrl(baseUrl, token, deviceIdentifier).flatMapObservable { url ->
                    apiService.registerForNotifications(
                        headers = mapOf(
                            "x-api-key" to apiConfiguration.apiKey,
                            "Authorization" to "Bearer $token",
                        ),
                        url = url,
                        body = body,
                    )
                }
            } else {
                // A null token fails at once, and no call reaches the server.
                Observable.error(TokenRetrieveError())
            }
        }

    /**
     * blockingFirst blocks the calling thread until the first response arrives and rethrows any
     * stream error, such as TokenRetrieveError or UserIdentifierRetrieveError, to whoever invokes
     * the request function.
     */
    fun provideRequest(
        deviceIdentifier: String,
        requestBody: CloudMessagingRequestBodyDto
    ): ApiRequest<Response<ResponseBody>> =
        ApiRequest(
            endpointIdentifier = EndpointIdentifier.Notification.REGISTER,
            request = { url, token -> provideRequestLambda(deviceIdentifier, requestBody)(url, token).blockingFirst() }
        )
}

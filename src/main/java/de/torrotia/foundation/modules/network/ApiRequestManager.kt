package de.torrotia.foundation.modules.network

import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.modules.authentication.AuthenticationManager
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

interface ApiRequestManager {

    /**
     * Bridges callers that still expect an Observable to performRequest.
     */
    @Deprecated("RXJava has been deprecated, please replace all calls to doRequest with performRequest and a suspendable request builder", ReplaceWith("performRequest"))
    suspend fun <T> doRequest(
        apiRequest: ApiRequest<T>
    ): Observable<T> {
        // Cold: nothing runs when doRequest is called, only when the Observable is subscribed, and
        // again on every subscription.
        return Observable.fromCallable {
            // Blocks the subscribing thread until performRequest finishes; anything it throws,
            // such as RequestFailedException, reaches subscribers as onError.
            runBlocking {
                performRequest(apiRequest)
            }
        }
    }

    var authenticationManager: AuthenticationManager

    /**
     * This function triggers a backend API request.
     * The actual request has to be implemented at the implementation side and is provided as function ( [requestBuilder] ) of type [T].
     *
     * @param endpointIdentifier Identifies the endpoint for all further processing
     * @param requestBuilder A request function describing how to perform the request
     * @return The result of the request if successful
     *
     * @throws [RequestFailedException] if the request failed
     */
    @Throws(RequestFailedException::class)
    suspend fun <T> performRequest(
        endpointIdentifier: EndpointIdentifier,
        requestBuilder: suspend (url: String, accessToken: String?)-> T
    ): T = performRequest(ApiRequest(endpointIdentifier, requestBuilder))


    /**
     * This function triggers a backend API request.
     * The actual request has to be implemented at the implementation side and is provided as function ( [ApiRequest.request] ) of type [T].
     *
     * @param request The ApiRequest struct containing everything required to process the Api Request
     * @return The result of the request if successful
     *
     * @throws [RequestFailedException] if the request failed
     */
    @Throws(RequestFailedException::class)
    suspend fun <T> performRequest(
        request: ApiRequest<T>
    ): T
}

/*
 * Loads the current user over the network: the request manager resolves the user-data endpoint and
 * an access token, hands both to a callback that calls the user API service, and the response is
 * then checked by requireSuccessBody.
 */
package de.torrotia.myhealth.user.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.user.data.endpoint.UserApiService
import de.torrotia.myhealth.user.data.model.User
import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: UserApiService
) {

    /**
     * Kotlin does not enforce checked exceptions, so this annotation only makes
     * RequestFailedException visible to Java callers.
     */
    @Throws(RequestFailedException::class)
    suspend fun retrieveUser(): User {
        // The lambda receives the endpoint and raw token from performRequest, and sends the token
        // with a "Bearer " prefix and the endpoint as the request URL.
        return apiRequestManager
            .performRequest(
                endpointIdentifier = EndpointIdentifier.Common.USER_DATA,
            ) { endpoint, accessToken ->
                apiService.getUser(token = "Bearer $accessToken", url = endpoint)
            }.requireSuccessBody()
    }
}

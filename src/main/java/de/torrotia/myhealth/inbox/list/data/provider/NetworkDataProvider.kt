/*
 * Fetches and updates the inbox over the network. Each method asks
 * apiRequestManager.performRequest for an endpoint, gets the URL and access token in a callback,
 * and passes them to the matching apiService call. The response is then checked with
 * requireSuccess or requireSuccessBody before any result is returned.
 */
package de.torrotia.myhealth.inbox.list.data.provider

import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.inbox.list.data.endpoint.ApiService
import de.torrotia.myhealth.inbox.list.data.model.InboxClientStatus
import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.inbox.list.data.model.InboxRemoteStatus
import javax.inject.Inject

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService,
) {
    /**
     * Returns the inbox items. The response goes through requireSuccess first, and a missing body
     * gives an empty list rather than null.
     */
    suspend fun getDocuments(): List<InboxDocument> {
        // performRequest hands each call the URL and access token, and the token is sent as
        // a Bearer header value.
        return apiRequestManager.performRequest(
            endpointIdentifier = EndpointIdentifier.Inbox.GET_ITEMS,
        ) { url, accessToken ->
            apiService.getInboxItems(
                token = "Bearer $accessToken",
                url = url,
            )
        }
            .requireSuccess()
            .body()
            ?: emptyList()
    }

    /**
     * Unlike getDocuments, this has no empty fallback: the status comes straight from
     * requireSuccessBody.
     */
    suspend fun getStatus(): InboxRemoteStatus {
        return apiRequestManager.performRequest(
            endpointIdentifier = EndpointIdentifier.Inbox.GET_STATUS,
        ) { url, accessToken ->
            apiService.getInboxStatus(
                token = "Bearer $accessToken",
                url = url,
            )
        }.requireSuccessBody()
    }

    /**
     * Sends a default-constructed InboxClientStatus to the status endpoint and returns nothing;
     * only the success check is applied to the response.
     */
    suspend fun putEnabledStatus() {
        apiRequestManager.performRequest(
            endpointIdentifier = EndpointIdentifier.Inbox.PUT_STATUS,
        ) { url, accessToken ->
            apiService.putInboxStatus(
                token = "Bearer $accessToken",
                url = url,
                body = InboxClientStatus(),
            )
        }.requireSuccess()
    }
}

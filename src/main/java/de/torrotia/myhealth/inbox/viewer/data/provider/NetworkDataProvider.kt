/*
 * Fetches inbox documents and marks them read over the network. Each method asks ApiRequestManager
 * to run a request for one endpoint identifier. The lambda is handed a base URL and an access
 * token, which become a bearer header and a URL ending in the document identifier.
 */
package de.torrotia.myhealth.inbox.viewer.data.provider

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.common.error.requireSuccess
import de.torrotia.foundation.common.error.requireSuccessBody
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.inbox.viewer.data.endpoint.ApiService

import javax.inject.Inject

import okhttp3.ResponseBody

class NetworkDataProvider @Inject constructor(
    private val apiRequestManager: ApiRequestManager,
    private val apiService: ApiService
) {

    @Throws(RequestFailedException::class)
    suspend fun getDocument(documentIdentifier: String): ResponseBody {
        // For a base URL ending in /documents and identifier 42, the request goes to
        // .../documents/42. An empty identifier leaves a trailing slash.
        val response = apiRequestManager.performRequest(EndpointIdentifier.Inbox.GET_DOCUMENT) { baseUrl, accessToken ->
            apiService.getInboxDocument(
                token = "Bearer $accessToken",
                url = "$baseUrl/$documentIdentifier"
            )
        }

        return response.requireSuccessBody()
    }

    @Throws(RequestFailedException::class)
    suspend fun setDocumentRead(documentIdentifier: String) {
        val response = apiRequestManager.performRequest(EndpointIdentifier.Inbox.POST_READ) { baseUrl, accessToken ->
            apiService.postMarkInboxDocumentRead(
                token = "Bearer $accessToken",
                url = "$baseUrl/$documentIdentifier"
            )
        }

        // Only the success check matters here. Any response body is discarded.
        response.requireSuccess()
    }
}

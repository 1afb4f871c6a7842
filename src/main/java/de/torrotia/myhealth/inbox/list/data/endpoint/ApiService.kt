/*
 * Retrofit endpoints for the inbox. Every call takes the whole Authorization header value and a
 * full URL from the caller. Results come wrapped in Response, so an HTTP error status does not
 * throw, and callers must check it themselves.
 */
package de.torrotia.myhealth.inbox.list.data.endpoint

import de.torrotia.myhealth.inbox.list.data.model.InboxClientStatus
import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.inbox.list.data.model.InboxRemoteStatus
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun getInboxStatus(@Header("Authorization") token: String, @Url url: String): Response<InboxRemoteStatus>

    @GET
    suspend fun getInboxItems(@Header("Authorization") token: String, @Url url: String): Response<List<InboxDocument>>

    /**
     * The reply body stays raw and unparsed, and only the status matters here.
     */
    @PUT
    suspend fun putInboxStatus(@Header("Authorization") token: String, @Url url: String, @Body body: InboxClientStatus): Response<ResponseBody>
}

/*
 * Retrofit endpoints for fetching an inbox document and marking it read. Both take the full target
 * address and the Authorization header value on every call.
 */
package de.torrotia.myhealth.inbox.viewer.data.endpoint

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun getInboxDocument(
        @Header("Authorization") token: String,
        @Url url: String
    ): Response<ResponseBody>

    @POST
    suspend fun postMarkInboxDocumentRead(
        @Header("Authorization") token: String,
        @Url url: String
    ): Response<ResponseBody>
}

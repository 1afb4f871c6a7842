/*
 * Retrofit interface whose calls take a full URL and an Authorization header per request.
 */
package de.torrotia.myhealth.menu.data.endpoint

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ApiService {

    /**
     * Returns the raw response, so the caller checks the status and parses the body itself.
     */
    @GET
    suspend fun getMenu(
        @Header("Authorization") authorization: String,
        @Url url: String,
    ): Response<ResponseBody>

}

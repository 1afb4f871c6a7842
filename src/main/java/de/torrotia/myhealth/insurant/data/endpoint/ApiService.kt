/*
 * Retrofit endpoint that fetches insurants, with the caller giving the full URL and the
 * authorization header on each call.
 */
package de.torrotia.myhealth.insurant.data.endpoint

import de.torrotia.myhealth.insurant.data.model.Insurants
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun getInsurants(
            @Header("Authorization") token: String,
            @Url url: String,
            @Query("context") context: String?
    ): Response<Insurants>
}

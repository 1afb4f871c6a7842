/*
 * Declares the consent HTTP calls for Retrofit. Each call takes its full address through @Url, and
 * both consent calls also send an Authorization header.
 */
package de.torrotia.myhealth.consent.data.endpoint

import de.torrotia.myhealth.consent.data.model.ConsentRequestBodyDto
import de.torrotia.myhealth.consent.data.model.ConsentResponseDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ConsentApiService {
    @GET
    suspend fun getConsents(@Header("Authorization") token: String, @Url url: String): Response<ConsentResponseDto>

    /**
     * Sends no Authorization header and returns the raw response body unparsed.
     */
    @GET
    suspend fun getContentReference(@Url url: String): Response<ResponseBody>

    @POST
    suspend fun postConsents(
        @Header("Authorization") token: String, @Url url: String, @Body body: ConsentRequestBodyDto
    ): Response<ResponseBody>
}

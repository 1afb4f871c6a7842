package de.torrotia.digscore.modules.travel.emergency.endpoint

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit API Service for emergency contacts
 */
interface EmergencyApiService {

    /**
     * Contacts the emergency service
     *
     * @param authorizationHeader the authorization header value
     * @param url the url to send the request to
     * @param fieldMap map of the post arguments
     * @return the response
     */
    @POST
    suspend fun contact(
      @Header("Authorization") authorizationHeader: String,
      @Url url: String,
      @Body fieldMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<ResponseBody>
}

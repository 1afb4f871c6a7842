/*
 * Retrofit suspend calls to the support backend; callers supply the full endpoint through @Url and
 * the credential header on each call.
 */
package de.torrotia.myhealth.customersupport.data.endpoint

import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.customersupport.data.model.SupportIdentifier
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface CustomerSupportApiService {

    /**
     * The raw body is returned, so callers must check the Response status themselves.
     */
    @POST
    suspend fun postFeedback(@Header("Authorization") authorization: String, @Url url: String, @Body feedback: Feedback): Response<ResponseBody>

    @GET
    suspend fun getSupportIdentifier(@Header("x-api-key") apiKey: String, @Url url: String): Response<SupportIdentifier>
}

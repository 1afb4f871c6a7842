/*
 * Retrofit contract for back-training calls. Each method takes a full URL at call time, and
 * results come back as raw Response objects so callers can check the status.
 */
package de.torrotia.myhealth.backtraining.data.endpoint

import de.torrotia.digscore.modules.common.ServiceLog
import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface BackTrainingApiService {

    @GET()
    suspend fun getApplicationInformation(
        @Url url: String,
    ): Response<List<ApplicationInformationDto>>

    /**
     * Sends the given token unchanged as the Authorization header and the service log as the body.
     */
    @PUT()
    suspend fun putSubscription(
        @Header("Authorization") token: String,
        @Url url: String,
        @Body serviceLog: ServiceLog
    ): Response<ResponseBody>

}

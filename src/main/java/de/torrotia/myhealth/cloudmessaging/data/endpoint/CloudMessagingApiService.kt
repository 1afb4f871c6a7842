/*
 * Retrofit interface for status, registration and removal: each call receives its complete
 * endpoint through @Url and returns an Observable of the raw Response, so HTTP error codes arrive
 * as emitted responses for the caller to check, not as stream errors.
 */
package de.torrotia.myhealth.cloudmessaging.data.endpoint

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingRequestBodyDto
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingStatusResponseBodyDto
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API Service for all cloud messaging related
 * communication.
 */
interface CloudMessagingApiService {

    @GET
    fun getRegistrationStatus(@Header(value = "x-api-key") apiKey: String, @Url url: String) : Observable<Response<CloudMessagingStatusResponseBodyDto>>

    /**
     * Headers come as a map here, so the caller decides the full header set, unlike the single
     * x-api-key header of the other two calls.
     */
    @POST
    fun registerForNotifications(@HeaderMap headers: Map<String, String>, @Url url: String, @Body body: CloudMessagingRequestBodyDto) : Observable<Response<ResponseBody>>

    @HTTP(method = "DELETE", hasBody = true)
    fun unregisterForNotifications(@Header(value="x-api-key") apiKey: String, @Url url: String, @Body body: CloudMessagingRequestBodyDto) : Observable<Response<ResponseBody>>
}

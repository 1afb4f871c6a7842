/*
 * Retrofit interface for reading and updating topic subscriptions; both calls take an
 * Authorization header value and a complete URL, and wrap the result in Response so non-2xx status
 * codes reach the caller as values.
 */
package de.torrotia.myhealth.cloudmessaging.data.endpoint

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicDto
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicRequestBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API Service for all cloud messaging topic related
 * communication.
 */
interface CloudMessagingTopicApiService {

    @GET
    fun getTopics(@Header(value = "Authorization") token: String, @Url url : String) : Observable<Response<List<CloudMessagingTopicDto>>>

    @POST
    fun postTopics(@Header(value = "Authorization") token: String, @Url url : String, @Body body :CloudMessagingTopicRequestBody) : Observable<Response<ResponseBody>>
}

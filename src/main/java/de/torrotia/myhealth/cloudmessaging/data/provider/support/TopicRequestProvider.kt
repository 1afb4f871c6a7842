/*
 * Builds deferred requests for notification topics, both under the TOPICS endpoint identifier: a
 * GET that lists topics and a POST that sets one topic's enabled state. Each public method wraps a
 * private lambda. The lambda receives the base URL and token only when invoked, then calls the
 * topic service with the token prefixed by "Bearer ".
 */
package de.torrotia.myhealth.cloudmessaging.data.provider.support

import android.net.Uri
import de.torrotia.foundation.modules.network.ApiRequest
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingTopicApiService
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicDto
import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicRequestBody
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class TopicRequestProvider @Inject constructor(
    private val apiService: CloudMessagingTopicApiService
) {
    fun provideGetRequest(): ApiRequest<Response<List<CloudMessagingTopicDto>>> {
        return ApiRequest(
            EndpointIdentifier.Notification.TOPICS,
            provideGetRequestLambda()
        )
    }

    private fun provideGetRequestLambda(): ApiServiceRequestLambda<List<CloudMessagingTopicDto>> {
        // The query is appended as raw text, so the base URL must not already carry a query
        // string: "base" becomes "base?businessScope=health".
        return { baseUrl: String, token: String? ->
            apiService.getTopics("Bearer $token", baseUrl + "?businessScope=health")
        }
    }

    fun providePostRequest(
        topicIdentifier: String,
        isEnabled: Boolean
    ): ApiRequest<Response<ResponseBody>> {
        return ApiRequest(
            EndpointIdentifier.Notification.TOPICS,
            providePostRequestLambda(topicIdentifier = topicIdentifier, isEnabled = isEnabled)
        )
    }

    private fun providePostRequestLambda(
        topicIdentifier: String,
        isEnabled: Boolean
    ): ApiServiceRequestLambda<ResponseBody> {
        return { baseUrl: String, token: String? ->
            val topicUrl = Uri.parse(baseUrl)
                .buildUpon()
                .appendPath(topicIdentifier)
                .appendPath("state")
                .build()
                .toString()

            apiService.postTopics(
                "Bearer $token",
                topicUrl,
                CloudMessagingTopicRequestBody(isEnabled)
            )
        }
    }
}

/*
 * Network contract for cloud-messaging topics: fetch the topic list as a Single, and post one
 * topic's enabled flag as a Completable.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicDto
import io.reactivex.Completable
import io.reactivex.Single

internal interface TopicNetworkDataProvider {
    suspend fun getTopics(): Single<List<CloudMessagingTopicDto>>

    suspend fun postTopicStatus(
        identifier: String,
        isEnabled: Boolean
    ): Completable
}

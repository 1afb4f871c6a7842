/*
 * Forwards topic listing and subscription changes to TopicNetworkDataProvider unchanged. The
 * functions are declared suspend yet return Rx types directly, so callers need a coroutine to
 * obtain the Single or Completable and must then subscribe to it separately.
 */
package de.torrotia.myhealth.cloudmessaging.data.repository

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicDto
import de.torrotia.myhealth.cloudmessaging.data.provider.TopicNetworkDataProvider
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

internal class CloudMessagingTopicRepositoryImpl @Inject constructor(
    private val networkDataProvider: TopicNetworkDataProvider
) : CloudMessagingTopicRepository {

    override suspend fun getTopics(): Single<List<CloudMessagingTopicDto>> {
        return networkDataProvider.getTopics()
    }

    /**
     * Subscribing and unsubscribing use the same provider call and differ only in the boolean
     * posted for the topic identifier: true here, false in unsubscribe.
     */
    override suspend fun subscribe(identifier: String): Completable {
        return networkDataProvider.postTopicStatus(identifier, true)
    }

    override suspend fun unsubscribe(identifier: String): Completable {
        return networkDataProvider.postTopicStatus(identifier, false)
    }
}

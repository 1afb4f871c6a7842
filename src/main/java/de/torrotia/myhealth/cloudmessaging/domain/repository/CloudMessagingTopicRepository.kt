/*
 * Contract for listing topics as DTOs and for subscribing or unsubscribing by topic identifier.
 */
package de.torrotia.myhealth.cloudmessaging.domain.repository

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicDto
import io.reactivex.Completable
import io.reactivex.Single

interface CloudMessagingTopicRepository {
    /**
     * These are suspend functions returning Rx types, so callers need a coroutine and then
     * subscribe for the result.
     */
    suspend fun getTopics(): Single<List<CloudMessagingTopicDto>>
    suspend fun subscribe(identifier: String): Completable
    suspend fun unsubscribe(identifier: String): Completable
}

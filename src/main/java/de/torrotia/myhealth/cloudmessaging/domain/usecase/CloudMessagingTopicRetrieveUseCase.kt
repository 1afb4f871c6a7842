/*
 * Wraps each element the topic repository returns in a CloudMessagingTopic, keeping their order,
 * and hands the Single back to the caller.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase

import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingTopic
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import io.reactivex.Single
import javax.inject.Inject

class CloudMessagingTopicRetrieveUseCase @Inject constructor(private val repository: CloudMessagingTopicRepository) :
    UseCase<Unit, Single<List<CloudMessagingTopic>>>() {

    /**
     * Nothing is awaited here even though execute is a suspend function. The caller must subscribe
     * to the returned Single, and an empty list maps to an empty list.
     */
    override suspend fun execute(parameter: Unit): Single<List<CloudMessagingTopic>> =
        repository.getTopics()
            .map {
                it.map { topic ->
                    CloudMessagingTopic(topic)
                }
            }

}

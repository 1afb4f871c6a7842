/*
 * Subscribes to or unsubscribes from a messaging topic, depending on which Action subclass it
 * receives. Both branches block the calling thread with blockingAwait until the repository's
 * Completable finishes, so a repository error is thrown out of execute.
 */
package de.torrotia.myhealth.cloudmessaging.domain.usecase

import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository
import de.torrotia.myhealth.foundation.domain.usecases.base.UseCase
import javax.inject.Inject

class CloudMessagingTopicSubscriptionUseCase @Inject constructor(private val repository: CloudMessagingTopicRepository) :
    UseCase<CloudMessagingTopicSubscriptionUseCase.Action, Unit>() {

    override suspend fun execute(parameter: CloudMessagingTopicSubscriptionUseCase.Action) {
        when (parameter) {
            is CloudMessagingTopicSubscriptionUseCase.Action.Subscribe -> repository.subscribe(parameter.topicIdentifier).blockingAwait()
            is CloudMessagingTopicSubscriptionUseCase.Action.Unsubscribe -> repository.unsubscribe(parameter.topicIdentifier).blockingAwait()
        }
    }

    /**
     * The class is sealed, so the when in execute covers every case. Both subclasses carry only
     * the topic identifier.
     */
    sealed class Action(val topicIdentifier: String) {

        class Subscribe(identifier: String) : Action(identifier)

        class Unsubscribe(identifier: String) : Action(identifier)
    }
}

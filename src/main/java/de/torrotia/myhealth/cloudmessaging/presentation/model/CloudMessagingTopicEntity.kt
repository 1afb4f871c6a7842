/*
 * Presentation copy of a cloud messaging topic. The secondary constructor copies each field one to
 * one from the domain CloudMessagingTopic.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.model

import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingTopic

data class CloudMessagingTopicEntity(
    val identifier: String,
    val name: String,
    val description: String,
    val scope: String,
    val isSubscribed: Boolean
) {
    constructor(topic: CloudMessagingTopic) : this(
        identifier = topic.identifier,
        name = topic.name,
        description = topic.description,
        scope = topic.scope,
        isSubscribed = topic.isSubscribed
    )
}

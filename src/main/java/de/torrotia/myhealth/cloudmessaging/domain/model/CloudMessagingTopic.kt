/*
 * Domain view of a messaging topic, built either directly or from its data-layer transfer object.
 */
package de.torrotia.myhealth.cloudmessaging.domain.model

import de.torrotia.myhealth.cloudmessaging.data.model.CloudMessagingTopicDto

data class CloudMessagingTopic(
    val identifier: String,
    val name: String,
    val description: String,
    val scope: String,
    val isSubscribed: Boolean
) {
    /**
     * Copies the DTO field for field, except that its isEnabled becomes isSubscribed.
     */
    constructor(topic: CloudMessagingTopicDto) : this(
        topic.identifier,
        topic.name,
        topic.description,
        topic.scope,
        topic.isEnabled
    )
}

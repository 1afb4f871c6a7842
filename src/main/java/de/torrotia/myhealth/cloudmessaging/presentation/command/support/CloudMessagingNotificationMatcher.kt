package de.torrotia.myhealth.cloudmessaging.presentation.command.support

import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingTopicEntity

/**
 * Easy matching between topics already subscribed within CloudMessaging and
 * ones already existing within NotificationChannels.
 */
class CloudMessagingNotificationMatcher(
    private val topics: List<CloudMessagingTopicEntity>,
    private val notificationChannelIds: List<String>
) {

    /**
     * Channel ids that equal no topic's identifier. With no topics, every channel id is returned.
     */
    fun matchChannels(): List<String> = notificationChannelIds.filter { channelId ->
        topics.find { it.identifier == channelId } == null
    }

    /**
     * Topics whose identifier equals no channel id, meaning they still lack a channel.
     */
    fun matchTopics(): List<CloudMessagingTopicEntity> = topics.filter { topic ->
        notificationChannelIds.find { it == topic.identifier } == null
    }
}

/*
 * Extensions on Android's NotificationManager create notification channels from cloud messaging
 * topics and read back the notification state. The settings read combines the app-wide enabled
 * flag with channel ids split by importance. A channel with IMPORTANCE_NONE counts as
 * unsubscribed, and any other importance counts as subscribed.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.annotation.RequiresApi

import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingTopicEntity
import de.torrotia.myhealth.cloudmessaging.presentation.model.NotificationSystemSetting

/**
 * Creates a (cloud messaging) compatible notification channel
 */
@RequiresApi(Build.VERSION_CODES.O)
fun NotificationManager.createCloudMessagingChannel(channel: CloudMessagingTopicEntity) {
    // The topic identifier becomes the channel id, so channels and topics can later be matched by
    // id. A new channel starts at default importance, which subscribedChannels counts as
    // subscribed.
    val notificationChannel =
        NotificationChannel(channel.identifier, channel.name, NotificationManager.IMPORTANCE_DEFAULT)

    notificationChannel.description = channel.description
    createNotificationChannel(notificationChannel)
}

/**
 * Retrieves a notification settings
 */
fun NotificationManager.settings(): NotificationSystemSetting {
    return NotificationSystemSetting(
        isEnabled = this.areNotificationsEnabled(),
        subscribedChannelIdentifiers = subscribedChannels(),
        unsubscribedChannelIdentifiers = unsubscribedChannels()
    )
}

/**
 * just gets all channels that are subscribed
 */
fun NotificationManager.subscribedChannels() = notificationChannels
    .filter { it.importance != NotificationManager.IMPORTANCE_NONE }
    .map { it.id }


/**
 * get all identifiers that are not subscribed
 */
fun NotificationManager.unsubscribedChannels() = notificationChannels
    .filter { it.importance == NotificationManager.IMPORTANCE_NONE }
    .map { it.id }

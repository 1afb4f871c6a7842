/*
 * Posts a local notification from a Service and creates its channel the first time it is used.
 * sendNotification first looks up the channel by id and posts nothing if the user has set that
 * channel's importance to none. Otherwise it builds the notification and wraps any target in an
 * immutable pending intent keyed by the notification id. It then creates the channel if it is
 * still missing and posts the notification under that same id.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.service.extensions

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import de.torrotia.myhealth.cloudmessaging.R

/**
 * Each notification's id is its request code, so a new target does not overwrite the extras of an
 * earlier notification's pending intent.
 */
@SuppressLint("UnspecifiedImmutableFlag")
private fun Service.getPendingIntent(target: Intent, requestCode: Int): PendingIntent = PendingIntent.getActivity(
    /* context = */ this,
    /* requestCode = */ requestCode,
    /* intent = */ target,
    /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
)

fun Service.sendNotification(
    configuration: NotificationConfiguration
) {
    val notificationManager = getSystemService(
        /* name = */ Context.NOTIFICATION_SERVICE
    ) as NotificationManager
    val notificationChannel = notificationManager.notificationChannels.firstOrNull {
        it.id == configuration.channelConfiguration.id
    }
    // A channel that does not exist yet counts as not blocked, so the first notification for a new
    // channel id goes through and creates the channel below.
    val isNotificationImportanceNone = notificationChannel?.importance
        ?.equals(NotificationManagerCompat.IMPORTANCE_NONE) ?: false

    if (isNotificationImportanceNone) {
        return
    }

    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    // With FLAG_UPDATE_CURRENT and the notification id as request code, posting the same id again
    // replaces that pending intent's extras, while different ids keep separate intents.
    val pendingIntent = configuration.target?.let { getPendingIntent(target = it, requestCode = configuration.id) }
    val notificationBuilder = NotificationCompat.Builder(
        /* context = */ this,
        /* channelId = */ configuration.channelConfiguration.id
    )
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(configuration.title)
        .setContentText(configuration.message)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setSound(soundUri)

    val channel = NotificationChannel(
        /* id = */ configuration.channelConfiguration.id,
        /* name = */ configuration.channelConfiguration.name,
        /* importance = */ NotificationManager.IMPORTANCE_DEFAULT
    )

    // The name, importance and description from the configuration apply only when the channel is
    // created; an existing channel is left untouched, so later changes to them never reach it.
    val isNotificationChannelCreated = notificationManager.notificationChannels.any {
        it.id == configuration.channelConfiguration.id
    }

    if (!isNotificationChannelCreated) {
        configuration.channelConfiguration.description?.let {
            channel.description = it
        }

        notificationManager.createNotificationChannel(channel)
    }

    val notificationManagerCompat = NotificationManagerCompat.from(this)
    // Posting again with the same id replaces the earlier notification instead of adding a second
    // one.
    notificationManagerCompat.notify(
        /* id = */ configuration.id,
        /* notification = */ notificationBuilder.build()
    )
}
